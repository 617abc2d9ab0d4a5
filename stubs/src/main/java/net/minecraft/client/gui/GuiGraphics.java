// Stand-in of Minecraft's GuiGraphics for calamitouscore's host stand-in (not Minecraft code): it
// records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<int[]> drawn = new ArrayList<>();

    /** fill. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        // Only records the call; Minecraft's fill draws the rectangle.
        drawn.add(new int[] {x1, y1, x2, y2, color});
    }
}
