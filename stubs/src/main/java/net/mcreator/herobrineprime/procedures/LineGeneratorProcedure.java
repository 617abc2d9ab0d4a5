// Stand-in of Herobrine Prime's LineGeneratorProcedure for calamitouscore's host stand-in (not that mod's code).
// Beams from the boss to each player in its level, distance x density end_rod points each.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LineGeneratorProcedure {
    public static void drawBeams(LevelAccessor world, double x, double y, double z) {
        if (world instanceof ServerLevel l)
            for (Entity p : l.m_6907_()) spawnLine(world, new double[] {x, y, z}, new double[] {p.x, p.y, p.z}, 4.0);
    }

    public static void spawnLine(LevelAccessor world, double[] start, double[] end, double density) {
        if (!(world instanceof ServerLevel l)) return;
        double dx = end[0] - start[0], dy = end[1] - start[1], dz = end[2] - start[2];
        int n = (int) Math.round(Math.sqrt(dx * dx + dy * dy + dz * dz) * density);
        for (double i = 0; i < n; i++)
            l.m_7654_().m_129892_().m_230957_(new CommandSourceStack(l), "particle end_rod " + (start[0] + dx * i / n) + " "
                    + (start[1] + dy * i / n) + " " + (start[2] + dz * i / n) + " 0 0 0 0 1");
    }
}
