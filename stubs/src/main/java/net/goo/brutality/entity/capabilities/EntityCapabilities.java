// Stand-in of Brutality's EntityCapabilities for calamitouscore's host stand-in (not that mod's code).
package net.goo.brutality.entity.capabilities;

import net.goo.brutality.registry.BrutalityCapabilities;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds mana as one float that increments and decrements change without bounds; the max and ratio
 * read the player's brutality:max_mana attribute.
 */
public class EntityCapabilities {
    /** A player's mana, in its own float store. */
    public static class PlayerManaCap {
        private float mana;

        public float manaValue() {
            return mana;
        }

        public void setManaValue(float value) {
            mana = value;
        }

        public void incrementMana(float amount) {
            mana += amount;
        }

        public void decrementMana(float amount) {
            mana -= amount;
        }

        public boolean isMaxMana(Player player) {
            return mana >= maxMana(player);
        }

        public float getCurrentManaRatio(Player player) {
            return mana / maxMana(player);
        }

        private static float maxMana(Player player) {
            return (float) player.m_21133_(ForgeRegistries.ATTRIBUTES.getValue(BrutalityCapabilities.MAX_MANA));
        }
    }
}
