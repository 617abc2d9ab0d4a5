/*
 * Builds one config spec under the herobrinePrime section, with a master switch, two particle
 * multipliers limited to 0.0–1.0, and two boolean toggles. The public getters fold in the master
 * switch: when it is off, the toggle getters return false and the multipliers return 1.0, which
 * keeps every particle. The getters read values from the loaded config file.
 */
package dev.karma.calamitouscore.compat.herobrine;

import net.minecraftforge.common.ForgeConfigSpec;

/** Config categories for Herobrine Prime fight optimizations ({@code calamitouscore-common.toml}). */
public final class HerobrineConfig {

    /**
     * Built once in the static block, and registered as the common config by the mod constructor.
     */
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue OPTIMIZE_FIGHT;
    private static final ForgeConfigSpec.DoubleValue PARTICLE_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue HEAVY_EFFECT_MULTIPLIER;
    private static final ForgeConfigSpec.BooleanValue OPTIMIZE_SOUNDS;
    private static final ForgeConfigSpec.BooleanValue OPTIMIZE_TICK_WORK;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens the herobrinePrime section, and every key defined before pop sits inside it.
        builder.comment(
                "Herobrine Prime boss-fight performance optimizations.",
                "These only affect the Herobrine Prime encounter and never change",
                "damage, attack timing, hitboxes, animations, phases or difficulty.",
                "Set optimizeHerobrineFight=false to disable all of them."
        ).push("herobrinePrime");

        OPTIMIZE_FIGHT = builder.comment("Master switch for all Herobrine Prime boss-fight optimizations.")
                .define("optimizeHerobrineFight", true);

        // ------- Particle throttling -------
        PARTICLE_MULTIPLIER = builder
                .comment("Multiplier for ordinary combat particles (arc trails, melee soul-fire,",
                        "soul-charge trails). 0.5 keeps half of them, matching the default",
                        "50% reduction. 1.0 = original, 0.0 = none.")
                .defineInRange("herobrineParticleMultiplier", 0.5, 0.0, 1.0);

        // defineInRange records the default and the allowed range 0.0 to 1.0, which Forge uses to
        // validate the file value.
        HEAVY_EFFECT_MULTIPLIER = builder
                .comment("Multiplier for particularly expensive particle bursts (the",
                        "explosion sphere and the ground shockwave ring). These scale with",
                        "radius^2 / radius and are by far the heaviest effects. 0.3 keeps",
                        "30% (a 70% reduction). 1.0 = original, 0.0 = none.")
                .defineInRange("herobrineHeavyEffectMultiplier", 0.3, 0.0, 1.0);

        // ------- Sound deduplication -------
        OPTIMIZE_SOUNDS = builder
                .comment("Prevents redundant sound playback during the fight without muting",
                        "important cues. Currently deduplicates repeated combat-impact sounds",
                        "fired on the same position within the same tick.")
                .define("optimizeHerobrineSounds", true);

        // ------- Tick-work reduction -------
        OPTIMIZE_TICK_WORK = builder
                .comment("Throttles redundant per-tick work issued by Herobrine's AI loop",
                        "(repeated spawnpoint / stopsound / bossbar-value commands and the",
                        "phase-2 particle command). The boss's behaviour is unchanged; only",
                        "the frequency of these cosmetic/refresh commands is reduced.")
                .define("optimizeHerobrineTickWork", true);

        // Closes the section; build must come after the last pop.
        builder.pop();

        // Assigned last, after every value handle has been defined on the builder.
        SPEC = builder.build();
    }

    private HerobrineConfig() {
    }

    /** Whether any Herobrine-fight optimization should be applied at all. */
    public static boolean optimizeFight() {
        return OPTIMIZE_FIGHT.get();
    }

    public static boolean optimizeSounds() {
        // Both switches must be true; for example, a master of false with sounds set to true
        // yields false.
        return optimizeFight() && OPTIMIZE_SOUNDS.get();
    }

    public static boolean optimizeTickWork() {
        return optimizeFight() && OPTIMIZE_TICK_WORK.get();
    }

    /** Fraction of ordinary combat particles to keep, in [0,1]. */
    public static double particleMultiplier() {
        // With the master switch off there is no throttling: 1.0 keeps every particle regardless
        // of the stored multiplier.
        if (!optimizeFight()) return 1.0D;
        return clamp(PARTICLE_MULTIPLIER.get());
    }

    /** Fraction of heavy/expensive particle bursts to keep, in [0,1]. */
    public static double heavyEffectMultiplier() {
        if (!optimizeFight()) return 1.0D;
        return clamp(HEAVY_EFFECT_MULTIPLIER.get());
    }

    /**
     * A second bound on top of defineInRange; for example, 1.4 becomes 1.0 and -0.2 becomes 0.0,
     * so callers can treat the result as a fraction.
     */
    private static double clamp(double v) {
        if (v < 0.0D) return 0.0D;
        if (v > 1.0D) return 1.0D;
        return v;
    }
}
