// Stand-in of Minecraft's Attributes for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /** Max health. */
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0D);

    private Attributes() {
    }
}
