/*
 * Checks that Herobrine Prime's particles, heavy effects, AI commands, map syncs, sounds and spawn
 * health follow the [herobrinePrime] settings in the common config. Each test calls start with a
 * settings string; start loads the mod into a fresh directory, starts a server, and takes that
 * server's command log, which the assertions read either whole or through count. Settings that are
 * left out use the mod defaults. Tests that start more than one server give each its own
 * subdirectory, so every run writes its own config file.
 */
package dev.karma.calamitouscore;

import static dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations.allowSound;
import static dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations.rewriteParticleCommand;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.herobrineprime.configuration.AttributesConfiguration;
import net.mcreator.herobrineprime.network.HerobrinePrimeModVariables;
import net.mcreator.herobrineprime.procedures.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;

class HerobrineTest {
    /**
     * level and log are replaced on each start call, so any assertion after a restart reads only
     * the new server's commands.
     */
    private ServerLevel level;
    private List<String> log;

    /** Loads the mod with these [herobrinePrime] settings and starts a new server. */
    private void start(Path dir, String settings) throws Exception {
        // No client config is written; only the common file holds the given settings.
        LoadTest.load(dir, "[herobrinePrime]\n" + settings, null);
        level = Launch.startServer().m_129783_();
        log = level.m_7654_().m_129892_().log;
    }

    /**
     * Counts the logged commands that start with prefix. It is used where the number of repeated
     * commands matters but their order does not.
     */
    private int count(String prefix) {
        return (int) log.stream().filter(c -> c.startsWith(prefix)).count();
    }

    @Test
    void attackParticlesScaledByParticleMultiplier(@TempDir Path dir) throws Exception {
        // At 0.3, the soul_fire_flame command's count is 3, the sweep_attack count stays 1, and
        // the sound is logged unchanged.
        start(dir.resolve("a"), "herobrineParticleMultiplier = 0.3\n");
        AttackProcedure.execute(level, 1, 2, 3);
        String sound = "playsound minecraft:entity.player.attack.sweep hostile @a 1.0 2.0 3.0";
        assertEquals(List.of("particle soul_fire_flame 1.0 2.0 3.0 0.5 0.5 0.5 0.1 3", "particle sweep_attack 1.0 2.0 3.0 0 0 0 0 1", sound), log);
        // With false as its flag, rewriteParticleCommand returns both of these commands unchanged,
        // including one that has no count field.
        for (String c : new String[] {"particle flame 1 2 3", "particle block minecraft:stone 1 2 3 0 0 0 0.1 10"})
            assertEquals(c, rewriteParticleCommand(c, false));

        // At 0.0, both particle commands are dropped and only the sound is left.
        start(dir.resolve("b"), "herobrineParticleMultiplier = 0.0\n");
        AttackProcedure.execute(level, 1, 2, 3);
        assertEquals(List.of(sound), log);
    }

    @Test
    void explosionAndShockwaveScaledByHeavyMultiplier(@TempDir Path dir) throws Exception {
        // The particle multiplier is set to 1.0, so only the heavy multiplier of 0.3 acts; it
        // gives 3 explosion particles and 6 cloud particles.
        start(dir, "herobrineParticleMultiplier = 1.0\nherobrineHeavyEffectMultiplier = 0.3\n");
        ExplosionAttackProcedure.execute(level, 1, 2, 3, null);
        ShockwaveAttackProcedure.execute(level, 1, 2, 3, null);
        assertEquals(List.of("particle explosion 1.0 2.0 3.0 1 1 1 0 3", "particle cloud 1.0 2.0 3.0 0.5 0 0.5 0.1 6"), log);
    }

    @Test
    void sphereAndRingPointsThinned(@TempDir Path dir) throws Exception {
        start(dir.resolve("a"), "");
        // With default settings, 20 of 60 explosion points and 21 of 63 ring points are logged,
        // one in three each.
        ExplosionTickProcedure.execute(level, 0, 64, 0, null, 5); // 60 points
        ShockwaveTickProcedure.execute(level, 0, 64, 0, null, 10); // 63 points
        assertEquals(20, count("particle explosion"));
        assertEquals(21, count("particle cloud"));

        // At 1.0, the ring logs all 63 clouds and the explosion logs 200 commands.
        start(dir.resolve("b"), "herobrineHeavyEffectMultiplier = 1.0\n");
        ExplosionTickProcedure.execute(level, 0, 64, 0, null, 5);
        ShockwaveTickProcedure.execute(level, 0, 64, 0, null, 10);
        assertEquals(200, count("particle explosion"));
        assertEquals(63, count("particle cloud"));
    }

    @Test
    void explosionDensityScaled(@TempDir Path dir) throws Exception {
        // Expected point counts for each multiplier: 0.3 gives 38, 0.0 still gives 4, and 1.0
        // gives 128.
        int[] expected = {38, 4, 128};
        String[] multipliers = {"0.3", "0.0", "1.0"};
        for (int i = 0; i < 3; i++) {
            start(dir.resolve("" + i), "herobrineHeavyEffectMultiplier = " + multipliers[i] + "\n");
            // points is a static counter that start does not reset, so each run clears it first.
            ExplosionTickProcedure.points = 0;
            ExplosionTickProcedure.execute(level, 0, 64, 0, null, 4);
            assertEquals(expected[i], ExplosionTickProcedure.points, multipliers[i]);
        }
    }

    @Test
    void aiCommandsThrottled(@TempDir Path dir) throws Exception {
        start(dir.resolve("a"), "");
        LivingEntity boss = new LivingEntity(null, level);
        boss.m_21153_(8); // phase 2: at most half of its max health
        // There are 15 AI calls, each followed by a tick. Under throttling, the bossbar update
        // logs 3 times, the flame logs 5 times, effect give logs on every call, and spawnpoint and
        // stopsound never log.
        for (int i = 0; i < 15; i++) {
            HerobrineAIProcedure.execute(level, 0, 64, 0, boss);
            level.m_7654_().tick();
        }
        assertEquals(0, count("spawnpoint") + count("stopsound"));
        assertEquals(3, count("bossbar set herobrineprime:herobrine value 8"));
        assertEquals(5, count("particle soul_fire_flame"));
        assertEquals(15, count("effect give"));

        // With tick-work optimisation off, a single call reuses the same boss and logs all 5
        // commands, including spawnpoint and stopsound.
        start(dir.resolve("c"), "optimizeHerobrineTickWork = false\n");
        HerobrineAIProcedure.execute(level, 0, 64, 0, boss);
        assertEquals(5, log.size());
        assertEquals(2, count("spawnpoint @a 0 64 0") + count("stopsound"));
    }

    @Test
    void beamDensityScaled(@TempDir Path dir) throws Exception {
        // Each pair is a particle multiplier and the expected end_rod count: 0.5 gives 20 and 0.1
        // gives 10.
        for (String[] c : new String[][] {{"0.5", "20"}, {"0.1", "10"}}) {
            start(dir.resolve(c[0]), "herobrineParticleMultiplier = " + c[0] + "\n");
            LineGeneratorProcedure.drawBeams(level, 10, 0, 0); // 10 blocks from the player at the origin
            assertEquals(Integer.parseInt(c[1]), count("particle end_rod"));
        }
    }

    @Test
    void deathArenaFillDropped(@TempDir Path dir) throws Exception {
        start(dir, "");
        HerobrineDeathTimeIsReachedProcedure.execute(level, 0.5, 64, 0.5);
        // The log must hold exactly these two commands in this order.
        assertEquals(List.of("fill -8 64 -8 8 70 8 air", "bossbar remove herobrineprime:herobrine"), log);
    }

    @Test
    void idleMapSyncThrottled(@TempDir Path dir) throws Exception {
        start(dir, "");
        HerobrinePrimeModVariables.MapVariables vars = new HerobrinePrimeModVariables.MapVariables();
        // Nine idle syncData calls, each followed by a tick, send 3 syncs.
        for (int i = 0; i < 9; i++) {
            vars.syncData(level);
            level.m_7654_().tick();
        }
        assertEquals(3, vars.syncs);
        level.m_7654_().tick();
        assertEquals(4, vars.syncs); // the sync held back at tick 8 is sent at tick 9
        // Once attack is nonzero, none of the three syncData calls is held back, so syncs goes
        // from 4 to 7.
        vars.attack = 1;
        for (int i = 0; i < 3; i++) vars.syncData(level);
        assertEquals(7, vars.syncs);
    }

    private static String spawn(Level world) {
        LivingEntity boss = new LivingEntity(null, world);
        HerobrineOnSpawnProcedure.execute(world, boss);
        // Returns the two values read after the spawn procedure, joined by a slash.
        return boss.m_21051_(Attributes.f_22276_).m_22115_() + "/" + boss.m_21223_();
    }

    @Test
    void spawnHealthFromAttributesConfig(@TempDir Path dir) throws Exception {
        start(dir, "");
        // With no loaded config behind the spec, spawn health falls back to 500.
        AttributesConfiguration.SPEC.setConfig(null);
        assertEquals("500.0/500.0", spawn(level));

        // Registers the attributes spec and writes its file; loadConfigs reads the file, so 1200
        // applies on the server level while a ClientLevel keeps 500.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AttributesConfiguration.SPEC, "herobrineprime-attributes.toml");
        Path file = dir.resolve("config/herobrineprime-attributes.toml");
        Files.writeString(file, "health = 1200.0\n");
        Launch.loadConfigs(dir);
        assertEquals("1200.0/1200.0", spawn(level));
        assertEquals("500.0/500.0", spawn(new ClientLevel(level.m_46472_())));

        // A health of 0.0 is not used; spawn goes back to 500.
        Files.writeString(file, "health = 0.0\n");
        Launch.loadConfigs(dir);
        assertEquals("500.0/500.0", spawn(level));
    }

    @Test
    void allowSoundOncePerLevelTick(@TempDir Path dir) throws Exception {
        start(dir.resolve("a"), "");
        // The first call in a tick is allowed, and a second call for the same level and key in
        // that tick is refused until the server ticks.
        assertTrue(allowSound(level, "boom"));
        System.gc(); // what it remembers must outlive a collection
        assertFalse(allowSound(level, "boom"));
        level.m_7654_().tick();
        assertTrue(allowSound(level, "boom"));

        // With the sound optimisation off, every call is allowed, even twice in one tick.
        start(dir.resolve("b"), "optimizeHerobrineSounds = false\n");
        assertTrue(allowSound(level, "boom") && allowSound(level, "boom"));
    }
}
