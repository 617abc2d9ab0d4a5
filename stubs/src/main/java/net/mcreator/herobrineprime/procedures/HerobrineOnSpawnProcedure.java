// Stand-in of Herobrine Prime's HerobrineOnSpawnProcedure for calamitouscore's host stand-in (not that mod's code).
// Gives the spawned boss its own max health (500) and fills it.
package net.mcreator.herobrineprime.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class HerobrineOnSpawnProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof LivingEntity boss)) return;
        boss.m_21051_(Attributes.f_22276_).m_22100_(500);
        boss.m_21153_(boss.m_21233_());
    }
}
