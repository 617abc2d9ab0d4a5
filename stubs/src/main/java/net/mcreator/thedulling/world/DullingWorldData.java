// Stand-in of The Dulling's DullingWorldData for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.thedulling.world;

public class DullingWorldData {
}
