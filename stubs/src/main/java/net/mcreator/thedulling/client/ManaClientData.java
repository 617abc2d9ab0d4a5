// Stand-in of The Dulling's ManaClientData for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.client;

public class ManaClientData {
    public static int getCurrentMana() {
        return 0;
    }

    public static int getMaxMana() {
        return 0;
    }
}
