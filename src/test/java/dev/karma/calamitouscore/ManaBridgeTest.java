/*
 * Checks that ManaBridge runs Brutality's mana capability on The Dulling's mana pool. Once bound,
 * capability writes land in the Dulling's whole-number pool while the capability keeps the
 * fraction. On each server tick the bridge sets the Dulling max mana and Brutality's regen base
 * from Brutality's max, and the fraction is dropped when the player logs out. The tests also cover
 * public mana reads on server and client, and a HUD that draws only for some current/max states.
 * unregister resets the shared static state after each test.
 */
package dev.karma.calamitouscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import dev.karma.calamitouscore.mana.ManaBridge;

import net.goo.brutality.entity.capabilities.EntityCapabilities.PlayerManaCap;
import net.goo.brutality.event.forge.ForgePlayerStateHandler;
import net.goo.brutality.gui.ModGui;
import net.goo.brutality.magic.SpellCastingHandler;
import net.goo.brutality.registry.BrutalityCapabilities;
import net.mcreator.thedulling.ManaPlayerData;
import net.mcreator.thedulling.client.ManaClientData;
import net.mcreator.thedulling.client.ManaHudOverlay;
import net.mcreator.thedulling.init.ThedullingModAttributes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;

class ManaBridgeTest {

    /** The Dulling (and Brutality when asked) registered, the mod loaded, a server ticked once. */
    private static MinecraftServer start(Path dir, boolean brutality) throws Exception {
        // Both registries are set before load and startServer, and the single tick lets the
        // END-phase player tick hooks run once before any assertion.
        ThedullingModAttributes.register(true);
        BrutalityCapabilities.register(brutality);
        LoadTest.load(dir, null, null);
        MinecraftServer server = Launch.startServer();
        server.tick();
        return server;
    }

    private static AttributeInstance brutality(Player player, boolean max) {
        // Returns Brutality's max-mana attribute instance when max is true, and its mana-regen
        // instance otherwise.
        return player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(max ? BrutalityCapabilities.MAX_MANA : BrutalityCapabilities.MANA_REGEN));
    }

    @AfterEach
    void unregister() {
        // The registries, the INFINITE set, the client player and the client mana values are all
        // static, so each is reset here to keep tests independent.
        BrutalityCapabilities.register(false);
        ThedullingModAttributes.register(false);
        ManaPlayerData.INFINITE.clear();
        Minecraft.m_91087_().f_91074_ = null;
        ManaClientData.set(0, 0);
    }

    @Test
    void boundManaCapRunsOnTheDullingPool(@TempDir Path dir) throws Exception {
        ServerPlayer player = start(dir, true).players.get(0);
        PlayerManaCap cap = BrutalityCapabilities.attach(player);
        // Before getManaHandler is called, the capability is not bound: 3 stays in the capability
        // and the Dulling pool still reads 0.
        cap.setManaValue(3);
        assertEquals(3, cap.manaValue());
        assertEquals(0, ManaPlayerData.getCurrentMana(player));

        // After this call, capability writes go to the pool: 7.25 shows as 7 in the pool while the
        // capability still reports 7.25.
        SpellCastingHandler.getManaHandler(player);
        cap.setManaValue(7.25f);
        assertEquals(7, ManaPlayerData.getCurrentMana(player));
        assertEquals(7.25f, cap.manaValue());
        cap.decrementMana(0.5f);
        assertEquals(6.75f, cap.manaValue());
        // The ratio 0.0675 is 6.75 over 100, and 6.75 is below the max, so isMaxMana is false.
        assertEquals(0.0675f, cap.getCurrentManaRatio(player), 1e-6);
        assertFalse(cap.isMaxMana(player));
        // With Brutality's max base set to 6, 6.75 counts as full.
        brutality(player, true).m_22100_(6);
        assertTrue(cap.isMaxMana(player));
        // 20 is capped at 10, and an increment of -30 stops at 0.
        cap.setManaValue(20);
        assertEquals(10, cap.manaValue());
        cap.incrementMana(-30);
        assertEquals(0, cap.manaValue());
        // While the player is in INFINITE, capability writes leave the Dulling pool at 0.
        ManaPlayerData.INFINITE.add(player.m_20148_());
        cap.setManaValue(5);
        cap.incrementMana(2);
        assertEquals(0, ManaPlayerData.getCurrentMana(player));
        ManaPlayerData.INFINITE.clear();

        // A new capability also binds when renderManaBar is called, so a write of 4 reaches the
        // pool.
        cap = BrutalityCapabilities.attach(player);
        ModGui.renderManaBar(new GuiGraphics(), player);
        cap.setManaValue(4);
        assertEquals(4, ManaPlayerData.getCurrentMana(player));

        cap = BrutalityCapabilities.attach(player);
        // A START-phase player tick adds 0.05 to the bound capability, taking it from 4 to 4.05.
        ForgePlayerStateHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(4.05f, cap.manaValue(), 1e-5);
    }

    @Test
    void maxManaMirrorAndRegenBaseOnServerTicks(@TempDir Path dir) throws Exception {
        MinecraftServer server = start(dir.resolve("a"), true);
        ServerPlayer player = server.players.get(0);
        AttributeInstance mana = player.m_21051_(ThedullingModAttributes.MANA.get());
        // With Brutality's max at 150, the Dulling mana attribute and getMaxMana both read 60 and
        // Brutality's regen reads 1. Checking twice shows a second tick changes nothing.
        brutality(player, true).m_22100_(150);
        for (int i = 0; i < 2; i++) {
            server.tick();
            assertEquals(60, mana.m_22135_());
            assertEquals(60, ManaPlayerData.getMaxMana(player));
            assertEquals(1, brutality(player, false).m_22135_());
        }
        ManaBridge.setMana(player, 7.25f);
        assertEquals(7.25f, ManaBridge.getMana(player));
        // The logout event drops the stored fraction, so 7.25 then reads as the pool's 7.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertEquals(7, ManaBridge.getMana(player));

        // Restarting without Brutality gives a Dulling mana of 10 and no registered regen
        // attribute.
        unregister();
        player = start(dir.resolve("b"), false).players.get(0);
        assertEquals(10, player.m_21133_(ThedullingModAttributes.MANA.get()));
        assertNull(ForgeRegistries.ATTRIBUTES.getValue(BrutalityCapabilities.MANA_REGEN));
    }

    @Test
    void publicManaReadsOnServerAndClient(@TempDir Path dir) throws Exception {
        ServerPlayer player = start(dir, false).players.get(0);
        // Sets the server player as the client's player so that client-side reads have a player to
        // use.
        Minecraft.m_91087_().f_91074_ = player;
        ManaBridge.setMana(player, 9.5f);
        assertEquals(9.5f, ManaBridge.getMana(player));
        assertEquals(10, ManaBridge.getMaxMana(player));
        // While the player is in INFINITE, getMana reports the max of 10 instead of 9.5.
        ManaPlayerData.INFINITE.add(player.m_20148_());
        assertEquals(10, ManaBridge.getMana(player));
        ManaPlayerData.INFINITE.clear();
        // After the mana attribute base is set to -1, getMana reads 9 rather than the stored 9.5.
        player.m_21051_(ThedullingModAttributes.MANA.get()).m_22100_(-1);
        assertEquals(9, ManaBridge.getMana(player));

        // A plain Player in a ClientLevel reads the same 9 and 10 as the server player.
        Player client = new Player(new ClientLevel(player.m_9236_().m_46472_()));
        assertEquals(9, ManaBridge.getMana(client));
        assertEquals(10, ManaBridge.getMaxMana(client));
    }

    @Test
    void manaHudHiddenWhileFull() {
        GuiGraphics graphics = new GuiGraphics();
        // Each pair is current then max mana; across the four renders, exactly two draws are
        // recorded.
        int[][] states = {{10, 10}, {12, 10}, {9, 10}, {0, 0}};
        for (int[] state : states) {
            ManaClientData.set(state[0], state[1]);
            ManaHudOverlay.MANA_HUD.render(null, graphics, 0, 320, 240);
        }
        assertEquals(2, graphics.drawn.size());
    }
}
