/*
 * Reroutes each Commands.performPrefixedCommand call in ExplosionAttackProcedure.execute to
 * HerobrinePrimeOptimizations.runHeavy, with the same Commands, source and command text. Calls
 * made from ExplosionTickProcedure reach this procedure only when HerobrineExplosionTickMixin lets
 * them through.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.ExplosionAttackProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(ExplosionAttackProcedure.class)
public abstract class HerobrineExplosionParticleMixin {

    @Redirect(
            method = "execute",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = true,
                    target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)I"
            )
    )
    private static int calamitouscore$scaleExplosionParticles(
            Commands commands,
            CommandSourceStack source,
            String command
    ) {
        // The int result of runHeavy stands in for what the original command call would return.
        return HerobrinePrimeOptimizations.runHeavy(
                commands,
                source,
                command
        );
    }

}
