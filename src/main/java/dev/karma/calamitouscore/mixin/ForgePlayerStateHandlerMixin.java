/*
 * Hooks the start of brutality's ForgePlayerStateHandler.onPlayerTick so that ManaBridge.bindOwner
 * ties the mana capability to its player before the handler's own code runs.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.mana.ManaBridge;

import net.minecraftforge.event.TickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.goo.brutality.event.forge.ForgePlayerStateHandler", remap = false)
public abstract class ForgePlayerStateHandlerMixin {

    @Inject(method = "onPlayerTick", at = @At("HEAD"), remap = false)
    private static void calamitouscore$bindForRegen(TickEvent.PlayerTickEvent event, CallbackInfo ci) {
        // Player tick events fire in both START and END phases; binding only on START limits this
        // to one call per tick.
        if (event.phase == TickEvent.Phase.START) {
            ManaBridge.bindOwner(event.player);
        }
    }
}
