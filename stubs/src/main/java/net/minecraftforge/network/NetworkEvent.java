// Stand-in of Forge's NetworkEvent for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final MinecraftServer server;
        private final ServerPlayer sender;

        public Context(MinecraftServer server, ServerPlayer sender) {
            this.server = server;
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the server thread, at its next tick. */
        public void enqueueWork(Runnable work) {
            // Returns nothing, unlike Forge, whose enqueueWork returns a CompletableFuture.
            server.tasks.add(work);
        }

        /** Nothing in this host reads it. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
