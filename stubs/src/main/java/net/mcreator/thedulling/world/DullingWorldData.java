// Stand-in of The Dulling's DullingWorldData for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class DullingWorldData {
    /** Active chunks (x << 32 | z) by dimension. */
    public final Map<ResourceLocation, Set<Long>> activeChunks = new HashMap<>();
}
