// Stand-in of The Dulling's ManaPlayerData for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ManaPlayerData {
    public static int getMaxMana(Player player) {
        return 0;
    }

    public static int getCurrentMana(Player player) {
        return 0;
    }

    public static void setCurrentMana(ServerPlayer player, int value) {
    }

    public static boolean isInfiniteMana(Player player) {
        return false;
    }
}
