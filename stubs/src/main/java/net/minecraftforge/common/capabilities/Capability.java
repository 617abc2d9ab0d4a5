// Stand-in of Forge's Capability for calamitouscore's host stand-in (not Forge code).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
