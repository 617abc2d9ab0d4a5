// Stand-in of Forge's ForgeGui for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
    /** Height taken by the HUD elements stacked on the left. */
    public int leftHeight = 39;
}
