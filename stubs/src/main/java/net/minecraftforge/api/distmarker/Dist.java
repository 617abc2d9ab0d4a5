// Stand-in of Forge's Dist for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
