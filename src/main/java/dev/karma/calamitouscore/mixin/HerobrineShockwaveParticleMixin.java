/*
 * Sends every prefixed command run by Herobrine Prime's shockwave attack through
 * HerobrinePrimeOptimizations.runHeavy instead of running it directly.
 */
package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.mcreator.herobrineprime.procedures.ShockwaveAttackProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(ShockwaveAttackProcedure.class)
public abstract class HerobrineShockwaveParticleMixin {

    /**
     * remap is false for the mod's own execute method but true for the target, because
     * performPrefixedCommand is a Minecraft method and needs mapped names.
     */
    @Redirect(method = "execute", remap = false, at = @At(value = "INVOKE", remap = true, target = "Lnet/minecraft/commands/Commands;performPrefixedCommand(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;)I"))
    private static int calamitouscore$scaleShockwaveParticles(final Commands commands, final CommandSourceStack source,
            final String command) {
        // The int that runHeavy returns replaces the command result that execute would have
        // received.
        return HerobrinePrimeOptimizations.runHeavy(commands, source, command);
    }
}
