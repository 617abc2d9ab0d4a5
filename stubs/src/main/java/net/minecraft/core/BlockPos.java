// Stand-in of Minecraft's BlockPos for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
