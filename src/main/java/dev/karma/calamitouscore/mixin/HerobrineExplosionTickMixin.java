/*
 * Gates each ExplosionAttackProcedure.execute call made from ExplosionTickProcedure.execute on
 * HerobrinePrimeOptimizations.shouldRunHeavyPoint(). HerobrineExplosionDensityMixin also modifies
 * this same execute method. Calls that pass still have their commands routed through
 * HerobrineExplosionParticleMixin.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.ExplosionAttackProcedure;
import net.mcreator.herobrineprime.procedures.ExplosionTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(ExplosionTickProcedure.class)
public abstract class HerobrineExplosionTickMixin {

    @Redirect(
            method = "execute",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = false,
                    target = "Lnet/mcreator/herobrineprime/procedures/ExplosionAttackProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V"
            )
    )
    private static void calamitouscore$thinExplosionSphere(
            LevelAccessor world,
            double x,
            double y,
            double z,
            Entity entity
    ) {
        // When the check is false the call is dropped entirely, and nothing runs in its place for
        // that point's coordinates and entity.
        if (HerobrinePrimeOptimizations.shouldRunHeavyPoint()) {
            ExplosionAttackProcedure.execute(
                    world,
                    x,
                    y,
                    z,
                    entity
            );
        }
    }

}
