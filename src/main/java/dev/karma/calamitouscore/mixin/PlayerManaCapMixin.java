/*
 * Gives Brutality's player mana capability an owning player and, once it has one, sends reads and
 * writes of its mana to ManaBridge instead of running the capability's own bodies. The owner is
 * set through calamitouscore$bind, either from SpellCastingHandlerMixin or by isMaxMana and
 * getCurrentManaRatio. Until an owner is set, manaValue, setManaValue, incrementMana and
 * decrementMana fall through to the original code. isMaxMana and getCurrentManaRatio are always
 * answered by ManaBridge.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.mana.ManaBridge;
import dev.karma.calamitouscore.mana.ManaCapOwner;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Routes Brutality's PlayerManaCap through ManaBridge once the capability has been bound to its player.
 */
@Pseudo
@Mixin(targets = "net.goo.brutality.entity.capabilities.EntityCapabilities$PlayerManaCap", remap = false)
public abstract class PlayerManaCapMixin implements ManaCapOwner {

    /**
     * Stays null until the capability is bound, and is read by every redirected method of this
     * capability instance.
     */
    @Unique
    private Player calamitouscore$owner;

    @Override
    public void calamitouscore$bind(final Player player) {
        // A null player is ignored, so an owner that has been set is never cleared, only replaced
        // by another player.
        if (player != null) {
            this.calamitouscore$owner = player;
        }
    }

    @Inject(method = "manaValue", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$manaValue(final CallbackInfoReturnable<Float> cir) {
        if (this.calamitouscore$owner != null) {
            cir.setReturnValue(ManaBridge.getBrutalityMana(this.calamitouscore$owner));
        }
    }

    @Inject(method = "setManaValue", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$setManaValue(final float value, final CallbackInfo ci) {
        if (this.calamitouscore$owner != null) {
            ManaBridge.setMana(this.calamitouscore$owner, value);
            // Cancelling stops the original setter body from also running after ManaBridge has
            // stored the value.
            ci.cancel();
        }
    }

    @Inject(method = "incrementMana", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$incrementMana(final float amount, final CallbackInfo ci) {
        if (this.calamitouscore$owner != null) {
            ManaBridge.modify(this.calamitouscore$owner, amount);
            ci.cancel();
        }
    }

    @Inject(method = "decrementMana", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$decrementMana(final float amount, final CallbackInfo ci) {
        if (this.calamitouscore$owner != null) {
            // The amount is negated so that one modify call serves both directions: decrementing
            // by 5 becomes modify(owner, -5).
            ManaBridge.modify(this.calamitouscore$owner, -amount);
            ci.cancel();
        }
    }

    @Inject(method = "isMaxMana", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$isMaxMana(final Player owner, final CallbackInfoReturnable<Boolean> cir) {
        // Binding here makes later manaValue and setter calls on this instance go to ManaBridge,
        // even if no handler lookup has bound the capability first.
        this.calamitouscore$bind(owner);
        cir.setReturnValue(ManaBridge.isMaxMana(owner));
    }

    @Inject(method = "getCurrentManaRatio", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$getCurrentManaRatio(final Player owner, final CallbackInfoReturnable<Float> cir) {
        this.calamitouscore$bind(owner);
        cir.setReturnValue(ManaBridge.getCurrentManaRatio(owner));
    }
}
