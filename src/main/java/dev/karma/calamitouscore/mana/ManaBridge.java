/*
 * Bridges two mana systems for a player: the integer pool in ManaPlayerData (or ManaClientData
 * when m_9236_().f_46443_ is set) and the brutality capability and attributes. FRACTIONS holds
 * each player's sub-integer remainder. Reads return pool plus fraction, setMana splits a float
 * back into both parts, and modify goes through getBrutalityMana and then setMana.
 * applyMaxManaMirror and applyManaRegenBase each keep one fixed-UUID modifier in line with
 * brutality's values. The brutality capability is found by reflection, and a failed lookup turns
 * the dependent calls into no-ops.
 */
package dev.karma.calamitouscore.mana;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.thedulling.ManaPlayerData;
import net.mcreator.thedulling.client.ManaClientData;
import net.mcreator.thedulling.init.ThedullingModAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.registries.ForgeRegistries;

public final class ManaBridge {

    /**
     * A fixed UUID lets each call find and update the same modifier instead of stacking new ones;
     * the regen UUID below works the same way.
     */
    private static final UUID MAX_MANA_MIRROR_UUID = UUID.fromString("c0a57e10-4b2d-4f3e-8a11-9d5e6f7a0b21");
    private static final String MAX_MANA_MIRROR_NAME = "calamitouscore.brutality_max_mana";

    private static final UUID MANA_REGEN_BASE_UUID = UUID.fromString("a1b2c3d4-5e6f-4071-8293-a4b5c6d7e8f9");
    private static final String MANA_REGEN_BASE_NAME = "calamitouscore.brutality_mana_regen_base";

    private static final String BRUTALITY_NAMESPACE = "brutality";
    private static final String BRUTALITY_MAX_MANA = "max_mana";
    private static final String BRUTALITY_MANA_REGEN = "mana_regen";
    /**
     * Brutality's max_mana is rebased by the gap between these two bases, so a brutality value of
     * 150 mirrors as 150 - 100 + 10 = 60.
     */
    private static final double BRUTALITY_BASE_MAX_MANA = 100.0D;

    private static final double CALAMITOUS_BASE_MAX_MANA = 10.0D;

    private static final double BRUTALITY_BASE_MANA_REGEN = 10.0D;

    private static final double CALAMITOUS_BASE_MANA_REGEN = 1.0D;

    // Sub-integer mana remainder per player, kept on top of the integer pool.
    private static final ConcurrentHashMap<UUID, Float> FRACTIONS = new ConcurrentHashMap<>();

    private ManaBridge() {
    }

    /**
     * Looks the capability up by class and field name on every call. A missing class or field, a
     * linkage failure, or a field holding something other than a Capability all yield null.
     */
    private static Capability<?> manaCapability() {
        try {
            Class<?> capsClass = Class.forName("net.goo.brutality.registry.BrutalityCapabilities");
            Object capability = capsClass.getField("PLAYER_MANA_CAP").get(null);
            return capability instanceof Capability<?> cap ? cap : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /**
     * Empty when the capability is unavailable, the player is null, or the player carries no
     * instance of it.
     */
    private static Optional<?> manaCap(Player player) {
        Capability<?> capability = manaCapability();
        if (capability == null || player == null) return Optional.empty();
        return player.getCapability(capability).resolve();
    }

    /**
     * Hands the player to the capability instance when it implements ManaCapOwner.
     * RuntimeExceptions are swallowed so that a failing bind does not reach the caller.
     */
    public static void bindOwner(Player player) {
        if (player == null) {
            return;
        }
        try {
            manaCap(player).ifPresent(cap -> {
                if (cap instanceof ManaCapOwner owner) {
                    owner.calamitouscore$bind(player);
                }
            });
        } catch (RuntimeException ignored) {
        }
    }

    public static float getMana(Player player) {
        if (player == null) {
            return 0.0F;
        }

        // When this flag is set, the per-player data is bypassed and ManaClientData's current
        // value is returned without clamping.
        if (player.m_9236_().f_46443_) {
            return ManaClientData.getCurrentMana();
        }

        int max = ManaPlayerData.getMaxMana(player);
        if (ManaPlayerData.isInfiniteMana(player)) {
            return max;
        }

        int pool = ManaPlayerData.getCurrentMana(player);
        float fraction = FRACTIONS.getOrDefault(player.m_20148_(), 0.0F);
        // Infinite mana has already returned max above. Otherwise the sum is clamped to max: pool
        // 7 with fraction 0.4 and max 10 gives 7.4, while pool 10 with fraction 0.5 gives 10.
        return Math.min(pool + fraction, max);
    }

    public static float getMaxMana(Player player) {
        if (player == null) {
            return 0.0F;
        }

        if (player.m_9236_().f_46443_) {
            return ManaClientData.getMaxMana();
        }

        return ManaPlayerData.getMaxMana(player);
    }

    /**
     * Gives the same pool-plus-fraction sum as getMana, but with no infinite-mana check and no
     * clamp, so the result is not bounded by getMaxMana.
     */
    public static float getBrutalityMana(Player player) {
        if (player == null) {
            return 0.0F;
        }

        if (player.m_9236_().f_46443_) {
            return ManaClientData.getCurrentMana();
        }

        int pool = ManaPlayerData.getCurrentMana(player);
        float fraction = FRACTIONS.getOrDefault(player.m_20148_(), 0.0F);
        return pool + fraction;
    }

    /**
     * Acts only on a ServerPlayer without infinite mana. The value is clamped to [0, max] and
     * split into an integer pool and a fraction, so 7.75 becomes pool 7 and fraction 0.75.
     */
    public static void setMana(Player player, float value) {
        if (player == null) {
            return;
        }

        if (player.m_9236_().f_46443_) {
            return;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            if (ManaPlayerData.isInfiniteMana(serverPlayer)) {
                return;
            }

            int max = ManaPlayerData.getMaxMana(serverPlayer);
            double total = value;
            if (total >= max) {
                total = max;
            } else if (total <= 0.0D) {
                total = 0.0D;
            }

            UUID id = serverPlayer.m_20148_();
            int pool = ManaPlayerData.getCurrentMana(serverPlayer);
            float fraction = FRACTIONS.getOrDefault(id, 0.0F);
            int newPool = (int) total;
            float newFraction = (float) (total - newPool);

            // Returns early when the pool matches and the fraction is within 1e-6, which skips
            // redundant writes.
            if (newPool == pool && Math.abs(newFraction - fraction) < 1.0E-6F) {
                return;
            }

            // The fraction is always stored, but setCurrentMana runs only when the integer part
            // changes, so moving from 7.2 to 7.9 updates just FRACTIONS.
            FRACTIONS.put(id, newFraction);

            if (newPool != pool) {
                ManaPlayerData.setCurrentMana(serverPlayer, newPool);
            }
        }
    }

    /**
     * Adds delta to the unclamped sum and lets setMana clamp and split it. For example, pool 5
     * with fraction 0.5 and delta -2.25 gives 3.25, which becomes pool 3 and fraction 0.25.
     */
    public static void modify(Player player, float delta) {
        if (player == null || delta == 0.0F) {
            return;
        }

        if (player.m_9236_().f_46443_) {
            return;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            if (ManaPlayerData.isInfiniteMana(serverPlayer)) {
                return;
            }

            setMana(serverPlayer, getBrutalityMana(serverPlayer) + delta);
        }
    }

    /**
     * Divides the current sum by the value m_21133_ gives for brutality's max_mana, so 50 over 200
     * is 0.25. Returns 0 when that attribute is unregistered or not positive, which avoids
     * dividing by zero.
     */
    public static float getCurrentManaRatio(Player player) {
        if (player == null) {
            return 0.0F;
        }

        Attribute max = ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.fromNamespaceAndPath(BRUTALITY_NAMESPACE, BRUTALITY_MAX_MANA));
        double maxValue = max == null ? 0.0D : player.m_21133_(max);
        if (maxValue <= 0.0D) {
            return 0.0F;
        }

        return (float) (getBrutalityMana(player) / maxValue);
    }

    /**
     * Returns false when max_mana is unregistered or the player has no instance of it; otherwise
     * compares the current sum with the instance's m_22135_().
     */
    public static boolean isMaxMana(Player player) {
        if (player == null) {
            return false;
        }

        Attribute max = ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.fromNamespaceAndPath(BRUTALITY_NAMESPACE, BRUTALITY_MAX_MANA));
        if (max == null) {
            return false;
        }

        AttributeInstance instance = player.m_21051_(max);
        if (instance == null) {
            return false;
        }

        return getBrutalityMana(player) >= instance.m_22135_();
    }

    /**
     * Mirrors brutality's max_mana onto the ThedullingModAttributes.MANA instance as one ADDITION
     * modifier. The amount is the rebased brutality value, or 10 when that attribute is
     * unregistered.
     */
    public static void applyMaxManaMirror(ServerPlayer player) {
        AttributeInstance instance = player.m_21051_(ThedullingModAttributes.MANA.get());
        if (instance == null) return;

        Attribute brutalityMaxMana = ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.fromNamespaceAndPath(BRUTALITY_NAMESPACE, BRUTALITY_MAX_MANA));
        double desired = CALAMITOUS_BASE_MAX_MANA;
        if (brutalityMaxMana != null) {
            double brutalityValue = player.m_21133_(brutalityMaxMana);
            desired = brutalityValue - BRUTALITY_BASE_MAX_MANA + CALAMITOUS_BASE_MAX_MANA;
        }
        // Negative results are floored, so a brutality value of 50 gives 50 - 100 + 10 = -40,
        // which is stored as 0.
        if (desired < 0.0D) desired = 0.0D;

        AttributeModifier existing = instance.m_22111_(MAX_MANA_MIRROR_UUID);
        // With no existing modifier, one is added only for a non-zero amount, so an amount of zero
        // leaves the instance untouched.
        if (existing == null) {
            if (desired != 0.0D) {
                instance.m_22118_(new AttributeModifier(
                        MAX_MANA_MIRROR_UUID,
                        MAX_MANA_MIRROR_NAME,
                        desired,
                        AttributeModifier.Operation.ADDITION
                ));
            }
            return;
        }

        // When the stored amount differs, m_22120_ is called with the UUID and a new modifier is
        // built unless the amount is zero. An equal amount makes repeated calls no-ops.
        if (existing.m_22218_() != desired) {
            instance.m_22120_(MAX_MANA_MIRROR_UUID);
            if (desired != 0.0D) {
                instance.m_22118_(new AttributeModifier(
                        MAX_MANA_MIRROR_UUID,
                        MAX_MANA_MIRROR_NAME,
                        desired,
                        AttributeModifier.Operation.ADDITION
                ));
            }
        }
    }

    /**
     * Keeps an ADDITION modifier of 1 - 10 = -9 on brutality's mana_regen instance, skipping
     * players without that attribute. The modifier is added once and rebuilt only when its stored
     * amount differs.
     */
    public static void applyManaRegenBase(ServerPlayer player) {
        Attribute brutalityRegen = ForgeRegistries.ATTRIBUTES.getValue(
                ResourceLocation.fromNamespaceAndPath(BRUTALITY_NAMESPACE, BRUTALITY_MANA_REGEN));
        if (brutalityRegen == null) return;
        AttributeInstance instance = player.m_21051_(brutalityRegen);
        if (instance == null) return;

        double delta = CALAMITOUS_BASE_MANA_REGEN - BRUTALITY_BASE_MANA_REGEN;

        AttributeModifier existing = instance.m_22111_(MANA_REGEN_BASE_UUID);
        if (existing == null) {
            instance.m_22118_(new AttributeModifier(
                    MANA_REGEN_BASE_UUID,
                    MANA_REGEN_BASE_NAME,
                    delta,
                    AttributeModifier.Operation.ADDITION
            ));
            return;
        }
        if (existing.m_22218_() != delta) {
            instance.m_22120_(MANA_REGEN_BASE_UUID);
            instance.m_22118_(new AttributeModifier(
                    MANA_REGEN_BASE_UUID,
                    MANA_REGEN_BASE_NAME,
                    delta,
                    AttributeModifier.Operation.ADDITION
            ));
        }
    }

    /**
     * After removal, reads treat this player's fraction as 0 until setMana stores a new one.
     */
    public static void clearFraction(UUID playerId) {
        FRACTIONS.remove(playerId);
    }
}
