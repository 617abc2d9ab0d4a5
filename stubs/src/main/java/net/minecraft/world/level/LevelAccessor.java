// Stand-in of Minecraft's LevelAccessor for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.level;

public interface LevelAccessor {
    /** Whether this is a client-side level. */
    boolean m_5776_();
}
