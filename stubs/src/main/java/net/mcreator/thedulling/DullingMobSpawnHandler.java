// Stand-in of The Dulling's DullingMobSpawnHandler for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class DullingMobSpawnHandler {
    /** Dulled mobs spawn with doubled max health, healed to full. */
    public static void onMobFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        AttributeInstance health = mob.m_21051_(Attributes.f_22276_);
        health.m_22100_(health.m_22115_() * 2);
        mob.m_21153_(mob.m_21233_());
    }
}
