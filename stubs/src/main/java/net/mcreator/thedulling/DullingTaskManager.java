// Stand-in of The Dulling's DullingTaskManager for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import net.minecraft.server.level.ServerLevel;

public class DullingTaskManager {
    /** Tells the level's players in chat. */
    public static void announce(ServerLevel level, String message) {
        level.m_6907_().forEach(p -> p.sendSystemMessage(message));
    }
}
