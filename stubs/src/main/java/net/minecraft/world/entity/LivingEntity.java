// Stand-in of Minecraft's LivingEntity for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(Attributes.f_22276_));
        health = m_21233_();
    }

    /** getAttribute: null when the entity does not have it. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** getAttributeValue: fails when the entity does not have it. */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.name);
        return instance.m_22135_();
    }

    /** getMaxHealth. */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** getHealth. */
    public float m_21223_() {
        return health;
    }

    /** setHealth, kept within 0..max. */
    public void m_21153_(float value) {
        health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    /** hurt. */
    public boolean m_6469_(DamageSource source, float amount) {
        // Always true and posts no event here; Minecraft's hurt can refuse damage and fires hurt
        // events.
        m_21153_(health - amount);
        return true;
    }
}
