/*
 * After HerobrineOnSpawnProcedure.execute finishes, passes AttributesConfiguration's HEALTH value
 * to m_22100_ on the entity's maxHealth instance, then calls m_21153_ with m_21233_ when m_21223_
 * differs. Several cases leave the entity as it was: a non-living entity, a set
 * m_9236_().m_5776_() flag, an unreadable or non-positive config value, or a missing instance.
 */
package dev.karma.calamitouscore.mixin;

import net.mcreator.herobrineprime.configuration.AttributesConfiguration;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
        targets = "net.mcreator.herobrineprime.procedures.HerobrineOnSpawnProcedure",
        remap = false
)
public abstract class HerobrineHealthMixin {

    @Inject(
            method = "execute",
            at = @At("TAIL"),
            remap = false
    )
    private static void calamitouscore$applyConfiguredHealth(
            LevelAccessor level,
            Entity entity,
            CallbackInfo ci
    ) {
        if (entity == null || !(entity instanceof LivingEntity living)) {
            return;
        }

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        double configured;

        // A RuntimeException while reading the config ends the method without touching the entity.
        try {
            configured = AttributesConfiguration.HEALTH.get();
        } catch (RuntimeException ignored) {
            return;
        }

        if (configured <= 0.0D) {
            return;
        }

        AttributeInstance maxHealth = living.m_21051_(Attributes.f_22276_);

        if (maxHealth == null) {
            return;
        }

        // Compared first so that an unchanged value skips the call.
        if (maxHealth.m_22115_() != configured) {
            maxHealth.m_22100_(configured);
        }

        // Read only after the attribute step; a result of 0 or less ends the method here.
        float effectiveMax = living.m_21233_();

        if (effectiveMax <= 0.0F) {
            return;
        }

        if (living.m_21223_() != effectiveMax) {
            living.m_21153_(effectiveMax);
        }
    }

}
