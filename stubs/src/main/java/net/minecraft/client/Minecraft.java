// Stand-in of Minecraft's client (Minecraft) for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The in-game GUI. */
    public Gui f_91065_;
    /**
     * Fixed at 320 by 240 here; Minecraft's window follows the real display.
     */
    public Window window = new Window(320, 240);
    /** The local player. */
    public Player f_91074_;

    /** getInstance. */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getWindow. */
    public Window m_91268_() {
        return window;
    }
}
