/*
 * Stops Dulling spawn scheduling at its entry point in any level DimensionGuard blocks, so the
 * schedule body never runs there. Other levels schedule as before.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.DimensionGuard;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.thedulling.DullingSpawnEventManager", remap = false)
public abstract class SpawnScheduleMixin {

    /**
     * The parameter list has to mirror schedule's full signature for the injection to apply, even
     * though only level is used.
     */
    @Inject(method = "schedule", at = @At("HEAD"), cancellable = true, remap = false)
    private static void calamitouscore$skip(final ServerLevel level, final BlockPos pos, final int spacing,
            final int attempts, final List<EntityType<? extends Mob>> missionarySlots, final int missionaryWanted,
            final CallbackInfo ci) {
        if (DimensionGuard.blocked(level)) {
            // Because schedule returns void, cancelling is enough and no substitute value is
            // needed.
            ci.cancel();
        }
    }
}
