/*
 * Filters the commands run by HerobrineDeathTimeIsReachedProcedure.execute. A fill command ending
 * in cobblestone is dropped and reports 0; every other command goes through commands.m_230957_
 * with the original source.
 */
package dev.karma.calamitouscore.mixin;

import net.mcreator.herobrineprime.procedures.HerobrineDeathTimeIsReachedProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(HerobrineDeathTimeIsReachedProcedure.class)
public abstract class HerobrineDeathArenaMixin {

    @Redirect(
            method = "execute",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    remap = true,
                    target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)I"
            )
    )
    private static int calamitouscore$skipDeathArenaFill(
            Commands commands,
            CommandSourceStack source,
            String command
    ) {
        // Returning 0 stands in for the skipped command's result.
        if (isDeathArenaFill(command)) {
            return 0;
        }

        return commands.m_230957_(
                source,
                command
        );
    }

    /**
     * Surrounding spaces are trimmed first, so " fill ~-3 ~ ~-3 ~3 ~ ~3 cobblestone " matches. A
     * fill ending in "cobblestone replace", or a null command, does not match.
     */
    private static boolean isDeathArenaFill(String command) {
        if (command == null) {
            return false;
        }

        String trimmed = command.trim();

        return trimmed.startsWith("fill ")
                && trimmed.endsWith(" cobblestone");
    }

}
