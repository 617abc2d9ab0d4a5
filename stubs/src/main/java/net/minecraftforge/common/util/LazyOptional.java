// Stand-in of Forge's LazyOptional for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(() -> null);
    }

    /**
     * Calls the supplier on each resolve; Forge's LazyOptional resolves once and caches it.
     */
    public Optional<T> resolve() {
        return Optional.ofNullable(supplier.get());
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return resolve().map(mapper);
    }
}
