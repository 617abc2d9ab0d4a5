package dev.karma.calamitouscore.compat.crc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers the {@code calamitouscore:crc_portal} payload channel on the Forge
 * {@link NetworkRegistry}.
 *
 * <p>The protocol version is constant; client and server must report the same version.
 */
public final class CrcPortalNetwork {

    private static final String PROTOCOL_VERSION = "1.0";
    private static SimpleChannel channel;

    private CrcPortalNetwork() {
    }

    /**
     * Must run once before sendToServer, which otherwise dereferences a null channel.
     */
    public static void register() {
        // Both sides accept only an exact "1.0" match, so changing PROTOCOL_VERSION makes a
        // mismatched client and server refuse to connect on this channel.
        channel = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("calamitouscore", "crc_portal"))
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
                .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
                .simpleChannel();

        // Discriminators follow registration order; new messages must be appended after this one
        // on both sides to keep indices aligned.
        int index = 0;
        channel.registerMessage(index++,
                CrcPortalTeleportPacket.class,
                CrcPortalTeleportPacket::encode,
                CrcPortalTeleportPacket::new,
                CrcPortalTeleportPacket::handle);
    }

    /** Sends a portal teleport packet to the server. */
    public static void sendToServer(CrcPortalTeleportPacket message) {
        channel.sendToServer(message);
    }
}
