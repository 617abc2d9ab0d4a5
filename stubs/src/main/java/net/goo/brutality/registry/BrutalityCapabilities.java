// Stand-in of Brutality's BrutalityCapabilities for calamitouscore's host stand-in (not that mod's code).
// register/attach do what Brutality's loading does: its two attributes, and a mana cap on each player.
package net.goo.brutality.registry;

import net.goo.brutality.entity.capabilities.EntityCapabilities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.registries.ForgeRegistries;

public class BrutalityCapabilities {
    public static final Capability<EntityCapabilities.PlayerManaCap> PLAYER_MANA_CAP = new Capability<>();
    public static final ResourceLocation MAX_MANA = new ResourceLocation("brutality", "max_mana");
    public static final ResourceLocation MANA_REGEN = new ResourceLocation("brutality", "mana_regen");

    /** Registers Brutality's attributes; false removes them (Brutality absent). */
    public static void register(boolean on) {
        ForgeRegistries.ATTRIBUTES.entries.remove(MAX_MANA);
        ForgeRegistries.ATTRIBUTES.entries.remove(MANA_REGEN);
        if (on) {
            ForgeRegistries.ATTRIBUTES.entries.put(MAX_MANA, new Attribute("brutality.max_mana", 100));
            ForgeRegistries.ATTRIBUTES.entries.put(MANA_REGEN, new Attribute("brutality.mana_regen", 10));
        }
    }

    /** Attaches a fresh mana cap to the player, as Brutality's capability attachment does. */
    public static EntityCapabilities.PlayerManaCap attach(Player player) {
        EntityCapabilities.PlayerManaCap cap = new EntityCapabilities.PlayerManaCap();
        player.capabilities.put(PLAYER_MANA_CAP, cap);
        return cap;
    }
}
