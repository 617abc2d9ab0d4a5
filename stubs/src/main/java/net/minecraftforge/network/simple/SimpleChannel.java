// Stand-in of Forge's SimpleChannel for calamitouscore's host stand-in (not Forge code): messages
// sent to the server loop back through encode and decode to the handler, with the local player as
// sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final String version;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(String version) {
        this.version = version;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored and messages are keyed by class alone, unlike Forge, which writes
        // the index as each packet's discriminator.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder().accept(message, buffer);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Unlike Forge, which sends the packet over the connection and handles it on a network
        // thread, this stub decodes and handles it at once on the calling thread, with the
        // server's first player as sender.
        NetworkEvent.Context context = new NetworkEvent.Context(server, server.players.get(0));
        registered.handler().accept(registered.decoder().apply(buffer), () -> context);
    }
}
