// Stand-in of The Dulling's ThedullingModAttributes for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

public class ThedullingModAttributes {
    private static final ResourceLocation ID = new ResourceLocation("thedulling", "mana");
    public static final Supplier<Attribute> MANA = () -> ForgeRegistries.ATTRIBUTES.getValue(ID);

    /** Registers thedulling:mana (base 0), as The Dulling's loading does; false removes it (mod absent). */
    public static void register(boolean on) {
        if (on) ForgeRegistries.ATTRIBUTES.entries.put(ID, new Attribute("thedulling.mana", 0));
        else ForgeRegistries.ATTRIBUTES.entries.remove(ID);
    }
}
