// Stand-in of Herobrine Prime's HerobrineDeathTimeIsReachedProcedure for calamitouscore's host stand-in (not that mod's code).
// At the end of the death animation: clears and floors the arena around the boss, removes its bar.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class HerobrineDeathTimeIsReachedProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (!(world instanceof ServerLevel l)) return;
        int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
        for (String c : new String[] {"fill " + (bx - 8) + " " + by + " " + (bz - 8) + " " + (bx + 8) + " " + (by + 6) + " " + (bz + 8) + " air",
                "fill " + (bx - 8) + " " + (by - 1) + " " + (bz - 8) + " " + (bx + 8) + " " + (by - 1) + " " + (bz + 8) + " cobblestone",
                "bossbar remove herobrineprime:herobrine"})
            l.m_7654_().m_129892_().m_230957_(new CommandSourceStack(l), c);
    }
}
