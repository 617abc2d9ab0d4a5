/*
 * Reports whether a level is one of three fixed dimensions by matching its id string. Client-side
 * levels never count as blocked.
 */
package dev.karma.calamitouscore;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Shared dimension checks. */
public final class DimensionGuard {

    private DimensionGuard() {
    }

    public static boolean blocked(Level level) {
        // A null level also returns false here, because instanceof fails on null.
        if (!(level instanceof ServerLevel)) return false;
        ResourceLocation id = level.m_46472_().m_135782_();
        return id.toString().equals("crc:the_future")
                || id.toString().equals("roaring:dark_world")
                || id.toString().equals("forgottenman:tree_room");
    }
}
