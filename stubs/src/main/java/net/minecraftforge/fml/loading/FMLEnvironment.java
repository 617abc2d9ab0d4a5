// Stand-in of Forge's FMLEnvironment for calamitouscore's host stand-in (not Forge code); the host
// runs as a client with its integrated server.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
