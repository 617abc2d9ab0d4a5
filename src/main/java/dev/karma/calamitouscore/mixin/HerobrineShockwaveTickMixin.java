/*
 * Lets each ShockwaveAttackProcedure.execute call made from the shockwave tick procedure run only
 * when HerobrinePrimeOptimizations.shouldRunHeavyPoint allows it. Calls that do run still have
 * their commands redirected by HerobrineShockwaveParticleMixin.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.ShockwaveAttackProcedure;
import net.mcreator.herobrineprime.procedures.ShockwaveTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(ShockwaveTickProcedure.class)
public abstract class HerobrineShockwaveTickMixin {

    /**
     * Both remap flags are false because the caller and the callee belong to the mod, not to
     * Minecraft.
     */
    @Redirect(method = "execute", remap = false, at = @At(value = "INVOKE", remap = false, target = "Lnet/mcreator/herobrineprime/procedures/ShockwaveAttackProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V"))
    private static void calamitouscore$thinShockwaveRing(final LevelAccessor world, final double x, final double y, final double z,
            final Entity entity) {
        // When this returns false, that point is dropped and nothing runs in its place.
        if (HerobrinePrimeOptimizations.shouldRunHeavyPoint()) {
            ShockwaveAttackProcedure.execute(world, x, y, z, entity);
        }
    }
}
