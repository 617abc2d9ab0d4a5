// Stand-in of Minecraft's CommandSourceStack for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    public final ServerLevel level;

    public CommandSourceStack(ServerLevel level) {
        this.level = level;
    }
}
