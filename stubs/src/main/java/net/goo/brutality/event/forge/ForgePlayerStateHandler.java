// Stand-in of Brutality's ForgePlayerStateHandler for calamitouscore's host stand-in (not that mod's code).
package net.goo.brutality.event.forge;

import net.goo.brutality.registry.BrutalityCapabilities;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgePlayerStateHandler {
    /** Regenerates mana_regen per second (1/20 of it each START tick). */
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        Player player = event.player;
        float regen = (float) player.m_21133_(ForgeRegistries.ATTRIBUTES.getValue(BrutalityCapabilities.MANA_REGEN)) / 20;
        player.getCapability(BrutalityCapabilities.PLAYER_MANA_CAP).resolve().ifPresent(cap -> cap.incrementMana(regen));
    }
}
