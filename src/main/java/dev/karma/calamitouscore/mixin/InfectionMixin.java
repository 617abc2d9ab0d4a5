/*
 * Forces the infection check to report inactive in any level DimensionGuard blocks, and leaves
 * other levels to the original logic.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.DimensionGuard;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.mcreator.thedulling.InfectionStateData", remap = false)
public abstract class InfectionMixin {

    @Inject(method = "isInfectionActive", at = @At("HEAD"), cancellable = true, remap = false)
    private static void calamitouscore$off(final ServerLevel level, final CallbackInfoReturnable<Boolean> cir) {
        if (DimensionGuard.blocked(level)) {
            // Setting a return value at HEAD cancels the original body, so callers get false
            // without any infection state being read.
            cir.setReturnValue(false);
        }
    }
}
