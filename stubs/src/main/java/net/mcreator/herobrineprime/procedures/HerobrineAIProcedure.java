// Stand-in of Herobrine Prime's HerobrineAIProcedure for calamitouscore's host stand-in (not that mod's code).
// Each AI tick: spawnpoint and stopsound refreshes, the boss bar from its health, the phase-2 aura, a darkness pulse.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class HerobrineAIProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!(world instanceof ServerLevel l) || !(entity instanceof LivingEntity boss)) return;
        String at = x + " " + y + " " + z;
        float hp = boss.m_21223_();
        for (String c : new String[] {"spawnpoint @a " + (int) x + " " + (int) y + " " + (int) z, "stopsound @a hostile",
                "bossbar set herobrineprime:herobrine value " + (int) hp,
                hp * 2 <= boss.m_21233_() ? "particle soul_fire_flame " + at + " 1 1 1 0.05 20" : null,
                "effect give @a[distance=..40] darkness 2"})
            if (c != null) l.m_7654_().m_129892_().m_230957_(new CommandSourceStack(l), c);
    }
}
