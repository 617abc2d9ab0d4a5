// Stand-in of Forge's Event for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.eventbus.api;

public class Event {
}
