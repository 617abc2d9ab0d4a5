// Stand-in of Summonity's mod class for calamitouscore's host stand-in (not that mod's code): loading
// it registers the summonity:minion_slots attribute.
package com.fevzi.summonity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

public final class Summonity {
    public static void register() {
        ForgeRegistries.ATTRIBUTES.entries.put(new ResourceLocation("summonity", "minion_slots"), new Attribute("summonity:minion_slots", 1.0));
    }
}
