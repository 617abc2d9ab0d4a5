// Stand-in of Minecraft's Item for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.item;

public class Item {
}
