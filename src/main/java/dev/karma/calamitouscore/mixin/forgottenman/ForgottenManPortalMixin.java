package dev.karma.calamitouscore.mixin.forgottenman;

import dev.karma.calamitouscore.compat.forgottenman.ForgottenManPortalCompat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Compatibility shim for the portal teleportation in {@code PortalTravel.enter()}.
 *
 * <p>The {@code ServerPlayer.teleportTo(ServerLevel,DDDFF)} call inside
 * {@code PortalTravel.enter()} is redirected to
 * {@link ForgottenManPortalCompat#deferTeleport}, which handles the teleport instead.</p>
 */
@Pseudo
@Mixin(targets = "com.forgottenman.portal.PortalTravel", remap = false)
public abstract class ForgottenManPortalMixin {

    /**
     * Intercepts {@code ServerPlayer.teleportTo(ServerLevel, D, D, D, F, F)} calls
     * inside {@code PortalTravel.enter()} and redirects them to the deferred teleport path.
     *
     * @param player the player to teleport
     * @param target destination server level
     * @param x      destination x
     * @param y      destination y
     * @param z      destination z
     * @param yRot   destination yaw
     * @param xRot   destination pitch
     */
    @Redirect(
            method = "enter",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerPlayer;m_8999_(Lnet/minecraft/server/level/ServerLevel;DDDFF)V", // teleportTo
                    remap = false
            ),
            remap = false
    )
    private static void calamitouscore$deferTreeRoomTeleport(ServerPlayer player,
                                                            ServerLevel target,
                                                            double x,
                                                            double y,
                                                            double z,
                                                            float yRot,
                                                            float xRot) {
        // The teleport is not performed here; the player, level, position and rotation are handed
        // on unchanged to the deferred path.
        ForgottenManPortalCompat.deferTeleport(player, target, x, y, z, yRot, xRot);
    }
}
