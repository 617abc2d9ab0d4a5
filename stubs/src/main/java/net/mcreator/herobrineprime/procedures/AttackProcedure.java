// Stand-in of Herobrine Prime's AttackProcedure for calamitouscore's host stand-in (not that mod's code).
// A melee hit: a soul-fire burst, a sweep and its sound at the hit position.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class AttackProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (!(world instanceof ServerLevel l)) return;
        String at = x + " " + y + " " + z;
        for (String c : new String[] {"particle soul_fire_flame " + at + " 0.5 0.5 0.5 0.1 10", "particle sweep_attack " + at + " 0 0 0 0 1",
                "playsound minecraft:entity.player.attack.sweep hostile @a " + at})
            l.m_7654_().m_129892_().m_230957_(new CommandSourceStack(l), c);
    }
}
