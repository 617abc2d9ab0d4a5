package dev.karma.calamitouscore.mixin;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Moves Summonity's summon slots by redirecting the window width and height the overlay lays them out against.
 */
@Pseudo
@Mixin(targets = "com.fevzi.summonity.client.SummonHudOverlay", remap = false)
public abstract class SummonHudPositionMixin {

    /**
     * Unused by the redirects below.
     */
    private static final int ARMOUR_GAP = 12;

    @Redirect(method = "renderSummonSlots",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/Window;m_85445_()I"),
            remap = false)
    private static int calamitouscore$leftAlignedWidth(final Window window) {
        // Reporting a width 202 narrower shifts slots laid out from the right edge left by 202
        // pixels.
        return window.m_85445_() - 202;
    }

    @Redirect(method = "renderSummonSlots",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/Window;m_85446_()I"),
            remap = false)
    private static int calamitouscore$aboveArmourHeight(final Window window) {
        // Follows the height of Forge's left HUD stack, falling back to 39 without a ForgeGui.
        int leftHeight = 39;
        if (Minecraft.m_91087_().f_91065_ instanceof ForgeGui gui) {
            leftHeight = gui.leftHeight;
        }
        // Example: window height 240 with leftHeight 49 reports 228, so the slots sit above the
        // left HUD stack; with 39 it equals height minus 2.
        return window.m_85446_() - leftHeight + 37;
    }
}
