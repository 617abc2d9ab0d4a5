package dev.karma.calamitouscore.compat.crc;

import java.util.function.Supplier;

import com.TBK.crc.server.capability.MultiArmCapability;
import com.TBK.crc.server.entity.PortalEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Asks the server to do what CRC's portal screen does when accepted, for the sending player only.
 * It carries no fields, so nothing from the client decides where or whom it moves.
 */
public final class CrcPortalTeleportPacket {

    public CrcPortalTeleportPacket() {
    }

    /**
     * Reads nothing because encode writes nothing. The two must stay in step, or the buffer is
     * read out of order.
     */
    public CrcPortalTeleportPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    /** Runs on the server thread: resets the sender's encounter state, then sends it through the portal. */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The capability and the teleport change game state, so they run on the server thread, not
        // the network thread.
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // A packet with no sending player does nothing.
            if (sender == null) return;
            MultiArmCapability state = MultiArmCapability.get(sender);
            state.chickenEnemy = false;
            state.warningLevel = 0;
            state.wave = 0;
            PortalEntity.onTeleport(sender);
        });
        // Marked handled at once; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }
}
