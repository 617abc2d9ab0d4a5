/*
 * Intercepts each spawnLine call inside LineGeneratorProcedure.drawBeams and reissues it with the
 * density multiplied by HerobrineConfig.particleMultiplier(). The world, start and end arguments
 * are passed through unchanged.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrineConfig;

import net.mcreator.herobrineprime.procedures.LineGeneratorProcedure;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(LineGeneratorProcedure.class)
public abstract class HerobrineBeamMixin {

    @Redirect(
            method = "drawBeams",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = false,
                    target = "Lnet/mcreator/herobrineprime/procedures/LineGeneratorProcedure;spawnLine(Lnet/minecraft/world/level/LevelAccessor;[D[DD)V"
            )
    )
    private static void calamitouscore$scaleBeamDensity(
            LevelAccessor world,
            double[] start,
            double[] end,
            double density
    ) {
        double multiplier = HerobrineConfig.particleMultiplier();
        double scaled = density * multiplier;

        // The scaled density is floored at 1.0. Density 4 with multiplier 0.1 gives 0.4, which
        // becomes 1.0, while multiplier 2 gives 8.
        if (scaled < 1.0D) {
            scaled = 1.0D;
        }

        // Calling spawnLine from here is not intercepted again, because only the call inside
        // drawBeams is redirected.
        LineGeneratorProcedure.spawnLine(
                world,
                start,
                end,
                scaled
        );
    }

}
