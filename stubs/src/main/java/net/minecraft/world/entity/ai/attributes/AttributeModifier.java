// Stand-in of Minecraft's AttributeModifier for calamitouscore's host stand-in (not Minecraft code).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {

    /** getAmount. */
    public double m_22218_() {
        return amount;
    }

    public enum Operation {
        ADDITION
    }
}
