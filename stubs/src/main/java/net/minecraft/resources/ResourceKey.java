// Stand-in of Minecraft's ResourceKey for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    /** The key's id. */
    public ResourceLocation m_135782_() {
        return location;
    }
}
