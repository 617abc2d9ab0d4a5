package dev.karma.calamitouscore.mana;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps ManaBridge's max mana mirror and regen base applied, and drops a player's fraction when
 * they leave.
 */
@Mod.EventBusSubscriber(modid = "calamitouscore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ManaBridgeEvents {

    private ManaBridgeEvents() {
    }

    /**
     * Runs on END phase every tick; both calls only touch their modifier when its amount changes.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END only, so each player is handled once per tick, not once per phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Client-side players are skipped; the modifiers are only applied on the server.
        if (event.player instanceof ServerPlayer serverPlayer) {
            ManaBridge.applyMaxManaMirror(serverPlayer);
            ManaBridge.applyManaRegenBase(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // After this the fraction is gone: ManaBridgeTest sets 7.25 and reads 7 once the player
        // has logged out.
        ManaBridge.clearFraction(event.getEntity().m_20148_());
    }
}
