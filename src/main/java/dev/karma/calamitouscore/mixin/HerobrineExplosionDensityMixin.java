/*
 * Rewrites each 8.0 double constant in ExplosionTickProcedure.execute according to
 * HerobrineConfig.heavyEffectMultiplier().
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrineConfig;

import net.mcreator.herobrineprime.procedures.ExplosionTickProcedure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Pseudo
@Mixin(
        value = ExplosionTickProcedure.class,
        remap = false
)
public abstract class HerobrineExplosionDensityMixin {

    @ModifyConstant(
            method = "execute",
            constant = @Constant(doubleValue = 8.0D),
            remap = false
    )
    private static double calamitouscore$scaleExplosionDensity(double original) {
        // The multiplier is read every time the constant is evaluated.
        double multiplier = HerobrineConfig.heavyEffectMultiplier();

        // A multiplier of 1 or more keeps 8.0, and 0 or below caps it at 0.25. Anything in between
        // scales it, so 0.5 yields 4.0.
        if (multiplier >= 1.0D) {
            return original;
        }

        if (multiplier <= 0.0D) {
            return Math.min(original, 0.25D);
        }

        return original * multiplier;
    }

}
