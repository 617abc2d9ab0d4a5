// Stand-in of Forge's MinecraftForge for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
