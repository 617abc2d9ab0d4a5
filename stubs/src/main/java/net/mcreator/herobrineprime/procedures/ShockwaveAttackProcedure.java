// Stand-in of Herobrine Prime's ShockwaveAttackProcedure for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShockwaveAttackProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    }
}
