// Stand-in of The Dulling's GlobalMissionaryHijack for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class GlobalMissionaryHijack {
    static final EntityType<Mob> MISSIONARY = new EntityType<>(Mob::new);

    /** The spawning mob is discarded and a missionary takes its place. */
    public static void onMobFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity(), missionary = MISSIONARY.m_20615_(mob.m_9236_());
        mob.removed = true;
        missionary.x = mob.x;
        missionary.y = mob.y;
        missionary.z = mob.z;
        mob.m_9236_().m_7967_(missionary);
    }
}
