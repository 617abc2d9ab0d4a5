// Stand-in of The Dulling's ManaClientData for calamitouscore's host stand-in (not that mod's code):
// the client's copy of the local player's mana, set by the sync.
package net.mcreator.thedulling.client;

public class ManaClientData {
    private static int current;
    private static int max;

    public static void set(int currentMana, int maxMana) {
        current = currentMana;
        max = maxMana;
    }

    public static int getCurrentMana() {
        return current;
    }

    public static int getMaxMana() {
        return max;
    }
}
