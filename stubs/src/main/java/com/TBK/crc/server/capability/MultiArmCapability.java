// Stand-in of CRC's MultiArmCapability for calamitouscore's host stand-in (not CRC code): per-player
// state of the Rex Chicken encounter.
package com.TBK.crc.server.capability;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class MultiArmCapability {
    private static final Map<Player, MultiArmCapability> BY_PLAYER = new WeakHashMap<>();

    public boolean chickenEnemy;
    public int warningLevel;
    public int wave;

    public static MultiArmCapability get(Player player) {
        return BY_PLAYER.computeIfAbsent(player, p -> new MultiArmCapability());
    }
}
