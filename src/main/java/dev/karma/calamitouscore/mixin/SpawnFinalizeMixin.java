/*
 * Skips the finalize step of the Dulling mob spawn handler for any mob whose level DimensionGuard
 * blocks.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.DimensionGuard;

import net.minecraftforge.event.entity.living.MobSpawnEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.thedulling.DullingMobSpawnHandler", remap = false)
public abstract class SpawnFinalizeMixin {

    @Inject(method = "onMobFinalizeSpawn", at = @At("HEAD"), cancellable = true, remap = false)
    private static void calamitouscore$skip(final MobSpawnEvent.FinalizeSpawn event, final CallbackInfo ci) {
        if (DimensionGuard.blocked(event.getEntity().m_9236_())) {
            // Cancelling at HEAD leaves the FinalizeSpawn event itself untouched and skips only
            // this handler's work. Levels that are not blocked run the handler as usual.
            ci.cancel();
        }
    }
}
