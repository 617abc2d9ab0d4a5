// Stand-in of The Dulling's ManaHudOverlay for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.client;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ManaHudOverlay {
    /** Draws the mana bar above the hotbar, 81 pixels wide when full. */
    public static final IGuiOverlay MANA_HUD = (gui, graphics, partialTick, width, height) -> {
        int max = ManaClientData.getMaxMana();
        int filled = max > 0 ? 81 * ManaClientData.getCurrentMana() / max : 0;
        graphics.m_280509_(width / 2 - 91, height - 40, width / 2 - 91 + filled, height - 36, 0xFF2080FF);
    };
}
