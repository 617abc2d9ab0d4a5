// Stand-in of The Dulling's DullingSpawnBrain for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import java.util.HashSet;

import net.mcreator.thedulling.world.DullingWorldData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class DullingSpawnBrain {
    /** Marks the chunks around each of the level's players active in the data. */
    public static void seedActiveChunksByRareScan(ServerLevel level, DullingWorldData data, ResourceLocation dim) {
        for (ServerPlayer player : level.m_6907_()) {
            int cx = (int) Math.floor(player.x) >> 4, cz = (int) Math.floor(player.z) >> 4;
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    data.activeChunks.computeIfAbsent(dim, k -> new HashSet<>()).add((long) (cx + dx) << 32 | (cz + dz) & 0xFFFFFFFFL);
        }
    }
}
