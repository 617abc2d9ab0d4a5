package dev.karma.calamitouscore.compat.forgottenman;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Defers portal teleports to the start of the next server tick.
 *
 * <p>Each queued hop is applied once via {@link ServerPlayer#m_8999_} unless the player
 * has been removed or is already in the target level.
 */
@Mod.EventBusSubscriber(modid = "calamitouscore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ForgottenManPortalCompat {

    private ForgottenManPortalCompat() {
    }

    /** One deferred portal hop: where the player must finally stand. */
    private record Pending(ServerPlayer player, ServerLevel target,
                           double x, double y, double z, float yaw, float pitch) {
    }

    /**
     * Plain list touched from the server thread only, so no synchronisation is used.
     */
    private static final List<Pending> PENDING = new ArrayList<>();

    /** Queue the player's final position; replaces any earlier pending hop for the same player. */
    public static void deferTeleport(ServerPlayer player, ServerLevel target,
                                     double x, double y, double z, float yaw, float pitch) {
        if (player == null || target == null) return;
        // Identity comparison: a later call for the same player overwrites the earlier hop, so at
        // most one entry per player exists.
        PENDING.removeIf(p -> p.player() == player);
        PENDING.add(new Pending(player, target, x, y, z, yaw, pitch));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // START phase applies hops before entities tick, one tick after they were queued.
        if (event.phase != TickEvent.Phase.START || PENDING.isEmpty()) return;
        Iterator<Pending> it = PENDING.iterator();
        while (it.hasNext()) {
            Pending p = it.next();
            // Consume first: each hop is attempted only once.
            it.remove();
            ServerPlayer player = p.player();
            if (player == null || player.m_213877_()) continue; // removed meanwhile
            // Reference comparison against the target level skips hops already satisfied by
            // another teleport.
            if (player.m_9236_() == p.target()) continue;       // already in the target level
            player.m_8999_(p.target(), p.x(), p.y(), p.z(), p.yaw(), p.pitch());
        }
    }
}
