// Stand-in of Herobrine Prime's ShockwaveAttackProcedure for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShockwaveAttackProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (world instanceof ServerLevel l)
            l.m_7654_().m_129892_().m_230957_(new CommandSourceStack(l), "particle cloud " + x + " " + y + " " + z + " 0.5 0 0.5 0.1 20");
    }
}
