/*
 * Reroutes each Commands.performPrefixedCommand call in AttackProcedure.execute to
 * HerobrinePrimeOptimizations.runOrdinary, passing along the same Commands instance, source and
 * command text. @Pseudo leaves the mixin unapplied when the target class is absent.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.AttackProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(AttackProcedure.class)
public abstract class HerobrineAttackParticleMixin {

    @Redirect(
            method = "execute",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = true,
                    target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)I"
            )
    )
    private static int calamitouscore$scaleAttackParticles(
            Commands commands,
            CommandSourceStack source,
            String command
    ) {
        // Whatever int runOrdinary returns stands in for the original command call's result within
        // execute.
        return HerobrinePrimeOptimizations.runOrdinary(
                commands,
                source,
                command
        );
    }

}
