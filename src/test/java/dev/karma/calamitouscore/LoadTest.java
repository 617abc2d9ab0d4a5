/*
 * Checks that the mod, loaded into a temporary game directory, writes default common and client
 * config files, registers the crc_portal network channel and three event subscribers, and reads
 * its values back from those files. The second test shows the Herobrine master switch forcing both
 * multipliers to 1.0 and both optimisations off. It also shows an out-of-range multiplier being
 * read and saved as 0.5. load is the shared helper that every other test here uses to put the mod
 * in place before starting a server.
 */
package dev.karma.calamitouscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import dev.karma.calamitouscore.compat.eeeabs.EeeabsSummonSlotCompat;
import dev.karma.calamitouscore.compat.forgottenman.ForgottenManPortalCompat;
import dev.karma.calamitouscore.compat.herobrine.HerobrineConfig;
import dev.karma.calamitouscore.compat.lunar.LunarConfig;
import dev.karma.calamitouscore.mana.ManaBridgeEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;

class LoadTest {

    /** Writes the given config files into a new game directory, then loads the mod there as Forge would. */
    static Path load(Path dir, String common, String client) throws Exception {
        // The config directory must exist before either file is written into a fresh temp
        // directory.
        Files.createDirectories(dir.resolve("config"));
        // A null argument writes no file, so the mod creates that file with its defaults.
        if (common != null) Files.writeString(dir.resolve("config/calamitouscore-common.toml"), common);
        if (client != null) Files.writeString(dir.resolve("config/calamitouscore-client.toml"), client);
        Launch.load(dir, CalamitousCore.class.getName());
        return dir;
    }

    @Test
    void modLoadsConfigsChannelAndSubscribers(@TempDir Path dir) throws Exception {
        // No files are given, so the assertions below read the defaults the mod wrote itself.
        load(dir, null, null);
        String common = Files.readString(dir.resolve("config/calamitouscore-common.toml"));
        assertTrue(common.contains("[herobrinePrime]") && common.contains("optimizeHerobrineFight = true")
                && common.contains("herobrineHeavyEffectMultiplier = 0.3") && common.contains("#Master switch"));
        assertTrue(Files.readString(dir.resolve("config/calamitouscore-client.toml")).contains("disableLunarMoonTint = true"));
        // The crc_portal channel must be registered with version "1.0".
        assertEquals("1.0", NetworkRegistry.CHANNELS.get(new ResourceLocation("calamitouscore", "crc_portal")).version);
        assertTrue(MinecraftForge.EVENT_BUS.registered.contains(EeeabsSummonSlotCompat.Events.class));
        assertTrue(MinecraftForge.EVENT_BUS.registered.contains(ForgottenManPortalCompat.class));
        assertTrue(MinecraftForge.EVENT_BUS.registered.contains(ManaBridgeEvents.class));
    }

    @Test
    void configFilesDriveTheValues(@TempDir Path dir) throws Exception {
        // Both files are written: the common particle multiplier is read back as 0.25, and the
        // client tint switch as false.
        load(dir.resolve("a"), "[herobrinePrime]\nherobrineParticleMultiplier = 0.25\n", "[lunar]\ndisableLunarMoonTint = false\n");
        assertEquals(0.25, HerobrineConfig.particleMultiplier());
        assertFalse(LunarConfig.disableLunarMoonTint());

        // With optimizeHerobrineFight false, the 0.25 setting is ignored: both multipliers read
        // 1.0 and both optimisations read false. No client file is given, so the tint switch reads
        // its default of true.
        load(dir.resolve("b"), "[herobrinePrime]\noptimizeHerobrineFight = false\nherobrineParticleMultiplier = 0.25\n", null);
        assertEquals(1.0, HerobrineConfig.particleMultiplier());
        assertEquals(1.0, HerobrineConfig.heavyEffectMultiplier());
        assertFalse(HerobrineConfig.optimizeSounds() || HerobrineConfig.optimizeTickWork());
        assertTrue(LunarConfig.disableLunarMoonTint());

        // 7.0 is out of range; it is read as 0.5, and the file is rewritten to 0.5.
        Path c = load(dir.resolve("c"), "[herobrinePrime]\nherobrineParticleMultiplier = 7.0\n", null);
        assertEquals(0.5, HerobrineConfig.particleMultiplier());
        assertTrue(Files.readString(c.resolve("config/calamitouscore-common.toml")).contains("herobrineParticleMultiplier = 0.5"));
    }
}
