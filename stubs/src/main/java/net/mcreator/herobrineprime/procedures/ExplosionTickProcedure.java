// Stand-in of Herobrine Prime's ExplosionTickProcedure for calamitouscore's host stand-in (not that mod's code).
// Plots radius^2 x 8 points over a sphere (counted in points), running the explosion attack at each.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ExplosionTickProcedure {
    public static int points;

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double radius) {
        int n = (int) Math.round(radius * radius * 8.0);
        for (int i = 0; i < n; i++, points++) {
            double h = 1 - 2 * (i + 0.5) / n, r = radius * Math.sqrt(1 - h * h), a = i * 2.39996;
            ExplosionAttackProcedure.execute(world, x + r * Math.cos(a), y + radius * h, z + r * Math.sin(a), entity);
        }
    }
}
