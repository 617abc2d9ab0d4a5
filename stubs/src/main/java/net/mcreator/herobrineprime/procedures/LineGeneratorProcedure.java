// Stand-in of Herobrine Prime's LineGeneratorProcedure for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.procedures;

import net.minecraft.world.level.LevelAccessor;

public class LineGeneratorProcedure {
    public static void spawnLine(LevelAccessor world, double[] start, double[] end, double density) {
    }
}
