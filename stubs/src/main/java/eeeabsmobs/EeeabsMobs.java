// Stand-in of EEEAB's Mobs' mod class for calamitouscore's host stand-in (not that mod's code): loading
// it registers the eeeabsmobs:soul_summon_necklace item.
package eeeabsmobs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class EeeabsMobs {
    public static void register() {
        ForgeRegistries.ITEMS.entries.put(new ResourceLocation("eeeabsmobs", "soul_summon_necklace"), new Item());
    }
}
