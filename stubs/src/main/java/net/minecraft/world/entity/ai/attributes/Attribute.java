// Stand-in of Minecraft's Attribute for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String name;
    public final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
