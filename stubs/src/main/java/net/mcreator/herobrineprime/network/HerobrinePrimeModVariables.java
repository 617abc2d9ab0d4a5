// Stand-in of Herobrine Prime's HerobrinePrimeModVariables for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.network;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class HerobrinePrimeModVariables {
    public static class MapVariables {
        public double attack;
        public int syncs; // syncs sent, each to every player on the server

        public void syncData(LevelAccessor world) {
            if (world instanceof ServerLevel) syncs++;
        }
    }
}
