// Stand-in of The Forgotten Man's PortalTravel for calamitouscore's host stand-in (not that mod's code):
// entering its portal sends the player to forgottenman:tree_room.
package com.forgottenman.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class PortalTravel {
    private PortalTravel() {
    }

    public static void enter(ServerPlayer player, double x, double y, double z) {
        ServerLevel room = ((ServerLevel) player.m_9236_()).m_7654_().level("forgottenman:tree_room");
        player.m_8999_(room, x, y, z, player.yRot, player.xRot);
    }
}
