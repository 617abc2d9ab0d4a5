// Stand-in of CRC's RexChicken for calamitouscore's host stand-in (not CRC code): Forge's hurt hook
// decides the damage; it stomps (summons an entity on its level) whenever its stomp cooldown runs out.
package com.TBK.crc.server.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class RexChicken extends Mob {
    public int stompCooldown;

    public RexChicken(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        m_21153_(m_21223_() - amount);
        return amount > 0;
    }

    @Override
    public void m_8119_() {
        boolean canSummon = --stompCooldown <= 0;
        if (canSummon) {
            stompCooldown = 40;
            level.m_7967_(new Entity(null, level));
        }
    }
}
