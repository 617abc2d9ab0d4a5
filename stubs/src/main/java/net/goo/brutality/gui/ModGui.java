// Stand-in of Brutality's ModGui for calamitouscore's host stand-in (not that mod's code).
package net.goo.brutality.gui;

import net.goo.brutality.registry.BrutalityCapabilities;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class ModGui {
    /** Draws the mana bar, 80 pixels wide when full. */
    public static void renderManaBar(GuiGraphics graphics, Player player) {
        player.getCapability(BrutalityCapabilities.PLAYER_MANA_CAP).resolve()
                .ifPresent(cap -> graphics.m_280509_(10, 10, 10 + (int) (80 * cap.getCurrentManaRatio(player)), 15, 0xFF3050FF));
    }
}
