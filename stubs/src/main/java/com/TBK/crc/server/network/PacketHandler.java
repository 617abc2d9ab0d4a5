// Stand-in of CRC's PacketHandler for calamitouscore's host stand-in (not CRC code): CRC's channel;
// what it sends to the server is kept in `sent`.
package com.TBK.crc.server.network;

import java.util.ArrayList;
import java.util.List;

public final class PacketHandler {
    public static final List<Object> sent = new ArrayList<>();

    public record PortalMessage(int portalId) {
    }

    public static void sendToServer(Object message) {
        sent.add(message);
    }
}
