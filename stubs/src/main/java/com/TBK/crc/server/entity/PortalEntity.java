// Stand-in of CRC's PortalEntity for calamitouscore's host stand-in (not CRC code).
package com.TBK.crc.server.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PortalEntity {
    private PortalEntity() {
    }

    /** Sends a player that went through the portal to crc:the_future, where it stands. */
    public static void onTeleport(Entity entity) {
        if (entity instanceof ServerPlayer player && player.m_9236_() instanceof ServerLevel level) {
            ServerLevel future = level.m_7654_().level("crc:the_future");
            player.m_8999_(future, player.x, player.y, player.z, player.yRot, player.xRot);
        }
    }
}
