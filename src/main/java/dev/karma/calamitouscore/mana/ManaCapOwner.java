/*
 * Implemented by mana capability objects so that ManaBridge.bindOwner can hand them their player.
 */
package dev.karma.calamitouscore.mana;

import net.minecraft.world.entity.player.Player;

public interface ManaCapOwner {
    void calamitouscore$bind(Player player);
}
