// Stand-in of Minecraft's MinecraftServer for calamitouscore's host stand-in (not Minecraft code):
// an integrated server with fixed levels, its players, a command log and a tick loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    /**
     * The level list is fixed here, unlike Minecraft, which builds its levels from the loaded
     * dimension registry.
     */
    public static final String[] DIMENSIONS = {"minecraft:overworld", "crc:the_future", "roaring:dark_world", "forgottenman:tree_room"};

    public final Map<ResourceLocation, ServerLevel> levels = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Commands commands = new Commands();

    public MinecraftServer() {
        for (String id : DIMENSIONS) {
            String[] parts = id.split(":");
            ResourceLocation location = new ResourceLocation(parts[0], parts[1]);
            levels.put(location, new ServerLevel(this, new ResourceKey<>(location)));
        }
        ServerLifecycleHooks.currentServer = this;
    }

    /** The overworld. */
    public ServerLevel m_129783_() {
        return level("minecraft:overworld");
    }

    public ServerLevel level(String id) {
        String[] parts = id.split(":");
        return levels.get(new ResourceLocation(parts[0], parts[1]));
    }

    /** getCommands. */
    public Commands m_129892_() {
        return commands;
    }

    /** One server tick: queued work, tick events around the players' ticks, then time moves on. */
    public void tick() {
        // Each tick runs every queued task and ticks no world or entity; players are not ticked,
        // and only their tick events are posted.
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerPlayer player : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        levels.values().forEach(level -> level.gameTime++);
    }
}
