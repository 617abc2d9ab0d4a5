/*
 * Watches Brutality's mana handler lookup and binds the requesting player to the capability it
 * returns. That binding is what turns on PlayerManaCapMixin's redirects for that instance.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.mana.ManaCapOwner;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Binds the capability returned by Brutality's SpellCastingHandler.getManaHandler to its player,
 * so PlayerManaCapMixin can redirect it.
 */
@Pseudo
@Mixin(targets = "net.goo.brutality.magic.SpellCastingHandler", remap = false)
public abstract class SpellCastingHandlerMixin {

    /**
     * Injected at RETURN and not cancellable, so the caller receives the LazyOptional unchanged.
     */
    @Inject(method = "getManaHandler", at = @At("RETURN"), remap = false)
    private static void calamitouscore$bindManaHandler(final Player player, final CallbackInfoReturnable<LazyOptional<?>> cir) {
        final LazyOptional<?> lazy = cir.getReturnValue();
        // A null return is left alone because there is nothing to resolve.
        if (lazy == null) {
            return;
        }
        // An empty optional does nothing, and a capability that does not implement ManaCapOwner is
        // skipped by the instanceof test.
        lazy.resolve().ifPresent(cap -> {
            if (cap instanceof ManaCapOwner owner) {
                owner.calamitouscore$bind(player);
            }
        });
    }
}
