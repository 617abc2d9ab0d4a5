// Stand-in of Brutality's SpellCastingHandler for calamitouscore's host stand-in (not that mod's code).
package net.goo.brutality.magic;

import net.goo.brutality.entity.capabilities.EntityCapabilities;
import net.goo.brutality.registry.BrutalityCapabilities;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class SpellCastingHandler {
    public static LazyOptional<EntityCapabilities.PlayerManaCap> getManaHandler(Player player) {
        return player.getCapability(BrutalityCapabilities.PLAYER_MANA_CAP);
    }
}
