/*
 * Checks that The Dulling's infection flag, rare chunk seeding, both mob finalize-spawn handlers
 * and spawn-event scheduling take effect only in the overworld. Every other id in
 * MinecraftServer.DIMENSIONS is checked to be left untouched, and a client level is checked never
 * to be guarded. The test also checks that task announcements do not reach any player's chat.
 */
package dev.karma.calamitouscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.thedulling.*;
import net.mcreator.thedulling.world.DullingWorldData;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;

class DullingGuardTest {

    /** Both finalize handlers on a new mob in the level: "maxHealth removed". */
    static String finalize(Level level) {
        // A fresh mob built with a null first argument; both handlers receive the same event, so
        // the returned string reflects their combined effect.
        Mob mob = new Mob(null, level);
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob);
        DullingMobSpawnHandler.onMobFinalizeSpawn(event);
        GlobalMissionaryHijack.onMobFinalizeSpawn(event);
        // Joins the two results with a space. The test expects "40.0 true" when the handlers acted
        // and "20.0 false" when the dimension guard skipped them.
        return mob.m_21233_() + " " + mob.m_213877_();
    }

    @Test
    void guardedDimensionsSkipInfectionSeedingSpawnsAndSchedule(@TempDir Path dir) throws Exception {
        LoadTest.load(dir, null, null);
        MinecraftServer server = Launch.startServer();
        ServerPlayer player = server.players.get(0);
        for (String id : MinecraftServer.DIMENSIONS) {
            ServerLevel level = server.level(id);
            // Only the overworld is expected to run the Dulling logic; every other dimension id is
            // expected to be guarded.
            boolean runs = id.equals("minecraft:overworld");
            player.m_8999_(level, 40, 64, -20, 0, 0);
            // ACTIVE is forced to true, so a false from isInfectionActive can only come from the
            // dimension guard and not from the stored flag.
            InfectionStateData.ACTIVE.put(level, true);
            assertEquals(runs, InfectionStateData.isInfectionActive(level), id);
            DullingWorldData data = new DullingWorldData();
            DullingSpawnBrain.seedActiveChunksByRareScan(level, data, level.m_46472_().m_135782_());
            assertEquals(runs, !data.activeChunks.isEmpty(), id);
            assertEquals(runs ? "40.0 true" : "20.0 false", finalize(level), id);
            DullingSpawnEventManager.schedule(level, new BlockPos(0, 64, 0), 8, 4, List.of(), 1);
            // removeIf both checks and cleans up: it returns true only if this level has a queued
            // entry, and it removes that entry so the queue is empty for the next dimension.
            assertEquals(runs, DullingSpawnEventManager.QUEUE.removeIf(e -> e.level() == level), id);
        }
        // A client level is never guarded, whatever its id.
        assertEquals("40.0 true", finalize(new ClientLevel(new ResourceKey<>(new ResourceLocation("crc", "the_future")))));
    }

    @Test
    void taskAnnouncementsNeverReachChat(@TempDir Path dir) throws Exception {
        LoadTest.load(dir, null, null);
        MinecraftServer server = Launch.startServer();
        DullingTaskManager.announce(server.m_129783_(), "Assassinate the target");
        assertTrue(server.players.get(0).chat.isEmpty());
    }
}
