/*
 * Hands the player being drawn to ManaBridge.bindOwner each time Brutality renders its mana bar.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.mana.ManaBridge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Binds the rendered player through ManaBridge before Brutality draws its mana bar.
 */
@Pseudo
@Mixin(targets = "net.goo.brutality.gui.ModGui", remap = false)
public abstract class ModGuiMixin {

    /**
     * This injection is not cancellable, so renderManaBar always goes on to its own drawing once
     * the player has been handed over.
     */
    @Inject(method = "renderManaBar", at = @At("HEAD"), remap = false)
    private static void calamitouscore$bindForHud(final GuiGraphics graphics, final Player player, final CallbackInfo ci) {
        ManaBridge.bindOwner(player);
    }
}
