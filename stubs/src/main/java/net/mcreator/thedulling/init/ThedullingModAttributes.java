// Stand-in of The Dulling's ThedullingModAttributes for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

public class ThedullingModAttributes {
    public static final Supplier<Attribute> MANA = () -> ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("thedulling", "mana"));
}
