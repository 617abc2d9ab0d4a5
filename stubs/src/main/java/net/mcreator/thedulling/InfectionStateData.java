// Stand-in of The Dulling's InfectionStateData for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public class InfectionStateData {
    /** Each level's infection state. */
    public static final Map<ServerLevel, Boolean> ACTIVE = new WeakHashMap<>();

    public static boolean isInfectionActive(ServerLevel level) {
        return ACTIVE.getOrDefault(level, false);
    }
}
