/*
 * Reroutes each Commands.performPrefixedCommand call made in HerobrineAIProcedure.execute to
 * HerobrinePrimeOptimizations.runAiCommand, passing the same Commands, source and command text.
 * @Pseudo leaves the mixin unapplied, rather than failing, when the target class is absent.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.HerobrineAIProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(HerobrineAIProcedure.class)
public abstract class HerobrineAiCommandMixin {

    @Redirect(
            method = "execute",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = true,
                    target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)I"
            )
    )
    private static int calamitouscore$optimizeAiCommand(
            Commands commands,
            CommandSourceStack source,
            String command
    ) {
        // The int returned here replaces the original call's result inside execute.
        return HerobrinePrimeOptimizations.runAiCommand(
                commands,
                source,
                command
        );
    }

}
