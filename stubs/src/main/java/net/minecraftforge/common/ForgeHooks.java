// Stand-in of Forge's ForgeHooks for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.common;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class ForgeHooks {
    private ForgeHooks() {
    }

    /** Posts a LivingHurtEvent; the amount it ends with. */
    public static float onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Forge returns 0 for a cancelled event.
        return event.getAmount();
    }
}
