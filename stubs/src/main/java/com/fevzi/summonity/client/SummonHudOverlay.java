// Stand-in of Summonity's SummonHudOverlay for calamitouscore's host stand-in (not that mod's code):
// the slots, 16 px squares 2 px apart, run leftwards from the window's right edge along its bottom.
package com.fevzi.summonity.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class SummonHudOverlay {
    public static void renderSummonSlots(GuiGraphics graphics, int slots) {
        Window window = Minecraft.m_91087_().m_91268_();
        int width = window.m_85445_();
        int height = window.m_85446_();
        for (int i = 1; i <= slots; i++) {
            graphics.m_280509_(width - 18 * i, height - 18, width - 18 * i + 16, height - 2, 0x80FFFFFF);
        }
    }
}
