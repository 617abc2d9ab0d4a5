// Stand-in of Forge's FMLCommonSetupEvent for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    /** Queued to run on the main thread after setup. */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }
}
