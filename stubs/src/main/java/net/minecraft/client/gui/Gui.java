// Stand-in of Minecraft's Gui for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.client.gui;

public class Gui {
}
