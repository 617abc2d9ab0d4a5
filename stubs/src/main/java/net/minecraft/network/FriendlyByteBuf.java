// Stand-in of Minecraft's FriendlyByteBuf for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.network;

public class FriendlyByteBuf {
}
