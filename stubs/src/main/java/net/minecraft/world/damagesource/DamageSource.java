// Stand-in of Minecraft's DamageSource for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.damagesource;

public class DamageSource {
}
