/*
 * Checks four cross-mod hooks: accepting CRC's portal screen must go through this mod's own packet
 * instead of CRC's, RexChicken's hurt hook must post only for a server level, its stomp must run
 * only under the client dist, and ForgottenMan portal entries must wait for the next server tick.
 * The two server tests load the mod into a temp directory through LoadTest.load, start a server
 * with Launch.startServer, and then advance it by calling server.tick by hand. The RexChicken
 * tests instead build bare levels from KEY and never start a server.
 */
package dev.karma.calamitouscore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.TBK.crc.common.screen.PortalScreen;
import com.TBK.crc.server.capability.MultiArmCapability;
import com.TBK.crc.server.entity.RexChicken;
import com.TBK.crc.server.network.PacketHandler;
import com.forgottenman.portal.PortalTravel;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launch;

class CrcForgottenManTest {
    /**
     * Overworld key used to build the bare ClientLevel and ServerLevel in the two RexChicken
     * tests; it is not tied to any started server.
     */
    private static final ResourceKey<Level> KEY = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));

    @Test
    void portalAcceptGoesThroughOwnPacket(@TempDir Path dir) throws Exception {
        LoadTest.load(dir, null, null);
        MinecraftServer server = Launch.startServer();
        ServerPlayer player = server.players.get(0);
        MultiArmCapability state = MultiArmCapability.get(player);
        // Set every encounter field away from its default first, so the false and zero checks
        // below prove that the packet handler reset each field.
        state.chickenEnemy = true;
        state.warningLevel = 3;
        state.wave = 2;
        PortalScreen screen = new PortalScreen(7);
        screen.init();
        // Pressing accept must leave CRC's PacketHandler.sent empty, which shows the screen sends
        // this mod's packet and not CRC's PortalMessage.
        screen.accept.run();
        assertTrue(PacketHandler.sent.isEmpty());
        // The move and the resets only show after this tick, because the packet handler does its
        // work through enqueueWork.
        server.tick();
        assertSame(server.level("crc:the_future"), player.m_9236_());
        assertFalse(state.chickenEnemy);
        assertEquals(0, state.warningLevel);
        assertEquals(0, state.wave);
    }

    @Test
    void rexChickenHurtHookOnlyOnServer() {
        // The two chickens differ only in their level, one client and one server, so any
        // difference in the results comes from that check.
        RexChicken onClient = new RexChicken(null, new ClientLevel(KEY)), onServer = new RexChicken(null, new ServerLevel(null, KEY));
        List<Object> posted = new ArrayList<>();
        // The listener is on the shared EVENT_BUS, so it ignores every entity except these two
        // chickens; it records which chicken posted and halves the damage.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent h) -> {
            if (h.getEntity() != onClient && h.getEntity() != onServer) return;
            posted.add(h.getEntity());
            h.setAmount(h.getAmount() / 2);
        });
        onClient.m_6469_(new DamageSource(), 8);
        onServer.m_6469_(new DamageSource(), 8);
        // Worked numbers: both chickens start at 20. The client chicken takes the full 8 and drops
        // to 12; the server chicken's event halves 8 to 4, so it ends at 16.
        assertEquals(12, onClient.m_21223_());
        assertEquals(16, onServer.m_21223_());
        assertEquals(List.of(onServer), posted);
    }

    @Test
    void rexChickenStompsOnlyOnClientDist() {
        ServerLevel level = new ServerLevel(null, KEY);
        RexChicken chicken = new RexChicken(null, level);
        // FMLEnvironment.dist is global static state, so the finally block sets it back to CLIENT
        // even if an assertion fails.
        try {
            FMLEnvironment.dist = Dist.DEDICATED_SERVER;
            // Under DEDICATED_SERVER, this m_8119_ call must add nothing to level.entities.
            chicken.m_8119_();
            assertTrue(level.entities.isEmpty());
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
        // The same call under CLIENT adds exactly one entity.
        chicken.m_8119_();
        assertEquals(1, level.entities.size());
    }

    @Test
    void forgottenManPortalWaitsForNextTickStart(@TempDir Path dir) throws Exception {
        LoadTest.load(dir, null, null);
        MinecraftServer server = Launch.startServer();
        // gone is built from server.m_129783_() and is not in server.players; it is flagged
        // removed after it enters, to test that queued travel skips removed players.
        ServerPlayer player = server.players.get(0), gone = new ServerPlayer(server.m_129783_());
        ServerLevel room = server.level("forgottenman:tree_room");
        // Two entries for the same player: the later target, 4,5,6, is the one checked after the
        // tick, so it replaces the first.
        PortalTravel.enter(player, 1, 2, 3);
        PortalTravel.enter(player, 4, 5, 6);
        PortalTravel.enter(gone, 4, 5, 6);
        gone.removed = true;
        // Posting an END-phase ServerTickEvent directly must not move anyone; the move only
        // happens on the following server.tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertSame(server.m_129783_(), player.m_9236_());
        server.tick();
        assertSame(room, player.m_9236_());
        assertArrayEquals(new double[] {4, 5, 6}, new double[] {player.x, player.y, player.z});
        assertSame(server.m_129783_(), gone.m_9236_());
        // A new entry made after arriving does not move the player on the next tick, so x is still
        // 4 and not 7.
        PortalTravel.enter(player, 7, 8, 9);
        server.tick();
        assertEquals(4, player.x);
    }
}
