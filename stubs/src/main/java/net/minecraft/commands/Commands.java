// Stand-in of Minecraft's Commands for calamitouscore's host stand-in (not Minecraft code): no parser,
// every command run is recorded in the server's command log.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<String> log = new ArrayList<>();

    /** performPrefixedCommand. */
    public int m_230957_(CommandSourceStack source, String command) {
        // Nothing is parsed or run and the result is always 1, unlike Minecraft, which runs the
        // command.
        log.add(command.startsWith("/") ? command.substring(1) : command);
        return 1;
    }
}
