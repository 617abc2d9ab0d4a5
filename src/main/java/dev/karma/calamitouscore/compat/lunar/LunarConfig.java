/*
 * Declares a Forge config spec holding one boolean, disableLunarMoonTint, inside a "lunar" section
 * with a default of true. The static block builds SPEC once, and disableLunarMoonTint() reads the
 * loaded value.
 */
package dev.karma.calamitouscore.compat.lunar;

import net.minecraftforge.common.ForgeConfigSpec;

public final class LunarConfig {

    public static final ForgeConfigSpec SPEC;

    /**
     * Assigned in the static block; get() reads the value from the config that SPEC was loaded
     * into.
     */
    private static final ForgeConfigSpec.BooleanValue DISABLE_LUNAR_MOON_TINT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment(
                "Lunar moon-tint compatibility.",
                "Lunar events keep their gameplay, spawning, difficulty, custom moon",
                "textures and animations; only the dynamic event color multiplier",
                "applied over the moon is neutralized."
        ).push("lunar");

        DISABLE_LUNAR_MOON_TINT = builder.comment(
                "When true, lunar events no longer apply their dynamic color tint",
                "to the moon. Blood Moon no longer washes the moon red, but its",
                "custom Blood Moon texture still renders with its own original",
                "colors, as do all other event textures.",
                "When false, Lunar's original event-specific moon tint is restored.",
                "This affects the client's moon tint only and never disables the",
                "lunar events or their textures."
        ).define("disableLunarMoonTint", true);

        // Closes the "lunar" section. build() must come after every define call, because a value
        // defined after it is not part of SPEC.
        builder.pop();

        SPEC = builder.build();
    }

    private LunarConfig() {
    }

    public static boolean disableLunarMoonTint() {
        return DISABLE_LUNAR_MOON_TINT.get();
    }

}
