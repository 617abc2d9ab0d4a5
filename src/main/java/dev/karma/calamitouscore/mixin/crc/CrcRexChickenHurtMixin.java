/*
 * Wraps the Forge living-hurt hook called from this entity's damage method. On a client-side level
 * the hook is skipped and the incoming amount is kept. Otherwise the amount Forge's hurt event
 * returns is used.
 */
package dev.karma.calamitouscore.mixin.crc;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.TBK.crc.server.entity.RexChicken", remap = false)
public abstract class CrcRexChickenHurtMixin {

    @Redirect(
            method = {"m_6469_"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/common/ForgeHooks;onLivingHurt(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/damagesource/DamageSource;F)F",
                    remap = false
            ),
            remap = false
    )
    private float calamitouscore$hurtHookServerSideOnly(LivingEntity entity,
                                                       DamageSource source,
                                                       float amount) {
        // On the client the damage passes through untouched, so hurt-event listeners neither see
        // nor change it. For example, 4.0 damage stays 4.0 there, while the server may end with a
        // changed amount or 0 if the event is cancelled.
        if (entity.m_9236_().f_46443_) {
            return amount;
        }

        // Only fire the Forge hurt hook on the logical server.
        return ForgeHooks.onLivingHurt(entity, source, amount);
    }
}
