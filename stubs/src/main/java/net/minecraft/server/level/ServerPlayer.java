// Stand-in of Minecraft's ServerPlayer for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public float yRot;
    public float xRot;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** teleportTo: moves the player to that level and position. */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        // Fires no dimension-change event, unlike Minecraft's.
        level = target;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
