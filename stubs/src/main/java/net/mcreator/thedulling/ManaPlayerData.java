// Stand-in of The Dulling's ManaPlayerData for calamitouscore's host stand-in (not that mod's code).
// An integer mana pool per player; max is the player's thedulling:mana attribute.
package net.mcreator.thedulling;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.thedulling.client.ManaClientData;
import net.mcreator.thedulling.init.ThedullingModAttributes;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class ManaPlayerData {
    private static final Map<UUID, Integer> POOLS = new HashMap<>();
    /** Players with infinite mana. */
    public static final Set<UUID> INFINITE = new HashSet<>();

    public static int getMaxMana(Player player) {
        AttributeInstance mana = player.m_21051_(ThedullingModAttributes.MANA.get());
        return mana == null ? 0 : (int) mana.m_22135_();
    }

    public static int getCurrentMana(Player player) {
        return POOLS.getOrDefault(player.m_20148_(), 0);
    }

    /** Sets the pool and syncs it to the client when it is the local player's. */
    public static void setCurrentMana(ServerPlayer player, int value) {
        POOLS.put(player.m_20148_(), value);
        Player local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_20148_().equals(player.m_20148_())) ManaClientData.set(value, getMaxMana(player));
    }

    public static boolean isInfiniteMana(Player player) {
        return INFINITE.contains(player.m_20148_());
    }
}
