// Stand-in of Herobrine Prime's ShockwaveTickProcedure for calamitouscore's host stand-in (not that mod's code).
// Plots a ground ring of about one point per block of its circumference, running the shockwave attack at each.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShockwaveTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double radius) {
        int n = (int) Math.round(2 * Math.PI * radius);
        for (int i = 0; i < n; i++)
            ShockwaveAttackProcedure.execute(world, x + radius * Math.cos(2 * Math.PI * i / n), y, z + radius * Math.sin(2 * Math.PI * i / n), entity);
    }
}
