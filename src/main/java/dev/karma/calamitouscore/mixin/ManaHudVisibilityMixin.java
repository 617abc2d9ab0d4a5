/*
 * Decides on each call, from ManaClientData's current and maximum mana, whether the overlay's
 * render callback runs at all.
 */
package dev.karma.calamitouscore.mixin;

import net.mcreator.thedulling.client.ManaClientData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the mana HUD overlay's render callback ({@code lambda$static$0}) while the mana bar is full.
 */
@Pseudo
@Mixin(targets = "net.mcreator.thedulling.client.ManaHudOverlay", remap = false)
public abstract class ManaHudVisibilityMixin {

    @Inject(method = "lambda$static$0", at = @At("HEAD"), cancellable = true, remap = false)
    private static void calamitouscore$hideWhenFull(final CallbackInfo ci) {
        final int max = ManaClientData.getMaxMana();
        // The check that max is above zero keeps the bar drawn while no maximum is known. For
        // example, with max 100, current 100 cancels the draw and current 99 draws.
        if (max > 0 && ManaClientData.getCurrentMana() >= max) {
            ci.cancel();
        }
    }
}
