// Stand-in of Forge's EventPriority for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
