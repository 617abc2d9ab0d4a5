// Stand-in of The Dulling's DullingSpawnEventManager for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DullingSpawnEventManager {
    public record SpawnEvent(ServerLevel level, BlockPos pos, int spacing, int attempts,
            List<EntityType<? extends Mob>> missionarySlots, int missionaryWanted) {
    }

    /** Spawn events waiting to run. */
    public static final List<SpawnEvent> QUEUE = new ArrayList<>();

    public static void schedule(ServerLevel level, BlockPos pos, int spacing, int attempts,
            List<EntityType<? extends Mob>> missionarySlots, int missionaryWanted) {
        QUEUE.add(new SpawnEvent(level, pos, spacing, attempts, missionarySlots, missionaryWanted));
    }
}
