// Stand-in of Forge's NetworkRegistry for calamitouscore's host stand-in (not Forge code): it keeps
// the channels by name.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    public static final class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAccepted = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAccepted = accepted;
            return this;
        }

        /** The loopback client and server both check the channel's own version. */
        public SimpleChannel simpleChannel() {
            String protocol = version.get();
            // Unlike Forge, which checks these predicates only against the other side's version
            // during the connection handshake, this stub fails at build when a channel refuses its
            // own version.
            if (!clientAccepted.test(protocol) || !serverAccepted.test(protocol)) {
                throw new IllegalStateException("Channel " + name + " refuses its own version " + protocol);
            }
            SimpleChannel channel = new SimpleChannel(protocol);
            // A name registered twice silently replaces its channel here, unlike Forge, which
            // throws IllegalArgumentException for a duplicate channel name.
            CHANNELS.put(name, channel);
            return channel;
        }
    }
}
