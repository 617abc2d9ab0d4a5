// Stand-in of Minecraft's Entity for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public Level level;
    public double x;
    public double y;
    public double z;
    public boolean removed;
    private final UUID uuid = UUID.randomUUID();

    /**
     * Ignores the type, which Minecraft's Entity keeps.
     */
    public Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    /** The entity's level. */
    public Level m_9236_() {
        return level;
    }

    /** The entity's UUID. */
    public UUID m_20148_() {
        return uuid;
    }

    /** isRemoved. */
    public boolean m_213877_() {
        return removed;
    }

    /** tick. */
    public void m_8119_() {
    }
}
