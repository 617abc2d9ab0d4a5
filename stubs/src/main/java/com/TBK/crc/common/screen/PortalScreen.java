// Stand-in of CRC's PortalScreen for calamitouscore's host stand-in (not CRC code): init builds the
// accept button's action, which asks the server to send the player through this screen's portal.
package com.TBK.crc.common.screen;

import com.TBK.crc.server.network.PacketHandler;

public class PortalScreen {
    private final int portalId;
    public Runnable accept;

    public PortalScreen(int portalId) {
        this.portalId = portalId;
    }

    public void init() {
        accept = () -> PacketHandler.sendToServer(new PacketHandler.PortalMessage(portalId));
    }
}
