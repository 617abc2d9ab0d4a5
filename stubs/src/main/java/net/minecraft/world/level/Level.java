// Stand-in of Minecraft's Level for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public abstract class Level implements LevelAccessor {
    /** isClientSide. */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    public long gameTime;
    public final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    /** The dimension key. */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** Game time in ticks. */
    public long m_46467_() {
        return gameTime;
    }

    /** addFreshEntity. */
    public boolean m_7967_(Entity entity) {
        // Always adds and posts no join event, unlike Minecraft.
        entity.level = this;
        return entities.add(entity);
    }
}
