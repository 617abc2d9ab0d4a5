// Stand-in of Minecraft's AttributeInstance for calamitouscore's host stand-in (not Minecraft code):
// value = base + the ADDITION modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) {
        this.base = attribute.defaultValue;
    }

    /** getModifier. */
    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    /** addPermanentModifier. */
    public void m_22118_(AttributeModifier modifier) {
        m_22125_(modifier);
    }

    /** addTransientModifier: a modifier whose UUID is already applied is refused. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** removeModifier. */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** getValue. */
    public double m_22135_() {
        // Treats every modifier as addition and clamps nothing, unlike Minecraft.
        return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    /** getBaseValue. */
    public double m_22115_() {
        return base;
    }

    /** setBaseValue. */
    public void m_22100_(double value) {
        base = value;
    }
}
