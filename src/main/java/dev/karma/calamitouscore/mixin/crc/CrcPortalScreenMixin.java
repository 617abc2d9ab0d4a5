/*
 * Swaps the packet send made inside a lambda in the portal screen's init, so that a new
 * CrcPortalTeleportPacket goes out over CrcPortalNetwork instead of the original handler's
 * message.
 */
package dev.karma.calamitouscore.mixin.crc;

import dev.karma.calamitouscore.compat.crc.CrcPortalNetwork;
import dev.karma.calamitouscore.compat.crc.CrcPortalTeleportPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.TBK.crc.common.screen.PortalScreen", remap = false)
public abstract class CrcPortalScreenMixin {

    @Redirect(
            method = "lambda$init$0",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/TBK/crc/server/network/PacketHandler;sendToServer(Ljava/lang/Object;)V",
                    remap = false
            ),
            remap = false
    )
    private void calamitouscore$sendServerSafePortalPacket(Object message) {
        // The intercepted message is dropped, and a fresh packet built with no arguments is sent
        // in its place.
        CrcPortalNetwork.sendToServer(new CrcPortalTeleportPacket());
    }
}
