// Stand-in of Forge's ForgeRegistries for calamitouscore's host stand-in (not Forge code): an id with
// nothing registered reads null, as when its mod is not installed.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<Attribute> ATTRIBUTES = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    private ForgeRegistries() {
    }

    public static final class Registry<V> {
        public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        public V getValue(ResourceLocation id) {
            return entries.get(id);
        }

        public Collection<V> values() {
            return entries.values();
        }
    }
}
