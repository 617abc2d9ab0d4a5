// Stand-in of Minecraft's Player for calamitouscore's host stand-in (not Minecraft code). Players get
// every registered attribute, as each mod's attribute registration would attach it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    public final List<String> chat = new ArrayList<>();

    public Player(Level level) {
        super(null, level);
        ForgeRegistries.ATTRIBUTES.values().forEach(a -> attributes.putIfAbsent(a, new AttributeInstance(a)));
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        T value = (T) capabilities.get(capability);
        return value == null ? LazyOptional.empty() : LazyOptional.of(() -> value);
    }

    /**
     * Takes a plain String and only records it, where Minecraft's method takes a Component and
     * sends it.
     */
    public void sendSystemMessage(String message) {
        chat.add(message);
    }
}
