// Stand-in of Minecraft's ServerLevel for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    /** getServer. */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** The players in this level. */
    public List<ServerPlayer> m_6907_() {
        return server.players.stream().filter(p -> p.m_9236_() == this).toList();
    }
}
