// Stand-in of Minecraft's Window for calamitouscore's host stand-in (not Minecraft code).
package com.mojang.blaze3d.platform;

public class Window {
    public int width;
    public int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getGuiScaledWidth. */
    public int m_85445_() {
        // Returns the stored width as set; Minecraft's divides the framebuffer width by the GUI
        // scale.
        return width;
    }

    /** getGuiScaledHeight. */
    public int m_85446_() {
        return height;
    }
}
