/*
 * Checks that this mod's Eeeabs compat gives the summon-slots attribute one extra slot, raising it
 * from 1.0 to 2.0, only while the soul summon necklace is equipped through Curios. The bonus does
 * not stack when login, respawn or dimension-change events arrive, and it is not applied when
 * either the necklace item or the attribute is missing from its registry. A second test checks
 * that Summonity's HUD places its slot icons against the GUI's left height and window size, with a
 * different layout when the ForgeGui is missing.
 */
package dev.karma.calamitouscore;

import static dev.karma.calamitouscore.compat.eeeabs.EeeabsSummonSlotCompat.SOUL_SUMMON_NECKLACE;
import static dev.karma.calamitouscore.compat.eeeabs.EeeabsSummonSlotCompat.SUMMON_SLOTS_ATTRIBUTE;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import com.fevzi.summonity.Summonity;
import com.fevzi.summonity.client.SummonHudOverlay;
import com.mojang.blaze3d.platform.Window;
import eeeabsmobs.EeeabsMobs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;
import top.theillusivec4.curios.api.CuriosApi;

class SummonSlotTest {

    @Test
    void necklaceGivesOneMinionSlotWhileEquipped(@TempDir Path dir) throws Exception {
        // Both mods must register before their attribute and item are looked up in the registries
        // below.
        Summonity.register();
        EeeabsMobs.register();
        var slots = ForgeRegistries.ATTRIBUTES.getValue(SUMMON_SLOTS_ATTRIBUTE);
        var necklace = ForgeRegistries.ITEMS.getValue(SOUL_SUMMON_NECKLACE);
        try {
            LoadTest.load(dir, null, null);
            MinecraftServer server = Launch.startServer();
            var player = server.players.get(0);
            CuriosApi.equipped(player).add(necklace);
            // One tick applies the bonus, taking the attribute from 1.0 to 2.0.
            server.tick();
            assertEquals(2.0, player.m_21133_(slots));
            server.tick();
            // Login, respawn and dimension-change events after the tick must leave the value at
            // 2.0 and not add a second bonus.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
            assertEquals(2.0, player.m_21133_(slots));
            CuriosApi.equipped(player).remove(necklace);
            // Taking the necklace off and ticking again returns the value to the base of 1.0.
            server.tick();
            assertEquals(1.0, player.m_21133_(slots));

            // Either mod absent: the equipped necklace changes nothing.
            CuriosApi.equipped(player).add(necklace);
            // The necklace and then the attribute are each missing from their registry for one
            // tick, and in both cases the value stays at 1.0.
            ForgeRegistries.ITEMS.entries.remove(SOUL_SUMMON_NECKLACE);
            server.tick();
            ForgeRegistries.ITEMS.entries.put(SOUL_SUMMON_NECKLACE, necklace);
            ForgeRegistries.ATTRIBUTES.entries.remove(SUMMON_SLOTS_ATTRIBUTE);
            server.tick();
            assertEquals(1.0, player.m_21133_(slots));
        } finally {
            // The entries are removed again in finally, so later tests see neither mod whatever
            // the outcome here.
            ForgeRegistries.ATTRIBUTES.entries.remove(SUMMON_SLOTS_ATTRIBUTE);
            ForgeRegistries.ITEMS.entries.remove(SOUL_SUMMON_NECKLACE);
        }
    }

    @Test
    void summonSlotsSitLeftAndAboveTheLeftHudStack() {
        var mc = Minecraft.m_91087_();
        var before = mc.f_91065_;
        var gui = new ForgeGui();
        // With left height 49 on a 320x240 window, the icon is drawn at 100,210 to 116,226 with
        // colour 0x80FFFFFF.
        gui.leftHeight = 49;
        mc.window = new Window(320, 240);
        try {
            mc.f_91065_ = gui;
            var graphics = new GuiGraphics();
            SummonHudOverlay.renderSummonSlots(graphics, 1);
            // Without a ForgeGui, the same icon is drawn 10 pixels lower.
            mc.f_91065_ = null;
            SummonHudOverlay.renderSummonSlots(graphics, 1);
            // Laid out against 118x228, then 118x238.
            assertArrayEquals(new int[] {100, 210, 116, 226, 0x80FFFFFF}, graphics.drawn.get(0));
            assertArrayEquals(new int[] {100, 220, 116, 236, 0x80FFFFFF}, graphics.drawn.get(1));
        } finally {
            // The original GUI is put back even if an assertion fails.
            mc.f_91065_ = before;
        }
    }
}
