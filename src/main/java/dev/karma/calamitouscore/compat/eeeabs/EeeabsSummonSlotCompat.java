/*
 * Keeps one additive bonus on a registry-looked-up attribute in step with whether a specific item
 * is equipped in the player's Curios inventory. reconcile does the work: it resolves both registry
 * entries, queries the equipped state, and then adds or removes a modifier identified by a fixed
 * UUID. Because the modifier is found by that UUID, repeated calls never stack it. The nested
 * event class calls reconcile for server players at the end of each player tick and again on
 * login, respawn and dimension change.
 */
package dev.karma.calamitouscore.compat.eeeabs;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Dynamic extra summon-minion slots while {@code eeeabsmobs:soul_summon_necklace} is in Curios.
 *
 * <p>We add an {@link AttributeModifier} to {@code summonity:minion_slots} on login, respawn,
 * dimension change and each player tick, and remove it again once the necklace is unequipped.</p>
 */
public final class EeeabsSummonSlotCompat {

    /** Summonity: {@code summonity:minion_slots}. */
    public static final ResourceLocation SUMMON_SLOTS_ATTRIBUTE =
            ResourceLocation.fromNamespaceAndPath("summonity", "minion_slots");

    /** Eeeabs trinket ({@code soul_summon_necklace}). */
    public static final ResourceLocation SOUL_SUMMON_NECKLACE =
            ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "soul_summon_necklace");

    /**
     * Both the presence check and the removal in reconcile find the bonus by this UUID alone, so
     * it must match the one that was added.
     */
    private static final UUID MODIFIER_UUID =
            UUID.fromString("c0de0001-7a41-4e5b-8f2d-0a1b2c3d4e5f");

    private static final String MODIFIER_NAME = "calamitouscore.eeeabs_summon_necklace";

    /** One extra slot. */
    private static final double BONUS_SLOTS = 1.0;

    private EeeabsSummonSlotCompat() {
    }

    private static Attribute summonSlotsAttribute() {
        return ForgeRegistries.ATTRIBUTES.getValue(SUMMON_SLOTS_ATTRIBUTE);
    }

    private static Item soulSummonNecklace() {
        return ForgeRegistries.ITEMS.getValue(SOUL_SUMMON_NECKLACE);
    }

    /**
     * If the Curios capability is absent, the item counts as not equipped, so a present bonus is
     * removed.
     */
    private static boolean necklaceEquipped(ServerPlayer player, Item necklace) {
        LazyOptional<ICuriosItemHandler> optional = CuriosApi.getCuriosInventory(player);
        return optional.map(handler -> handler.isEquipped(necklace)).orElse(false);
    }

    /**
     * Reconcile the modifier with current Curios state (stable UUID prevents stacking).
     */
    public static void reconcile(ServerPlayer player) {
        Attribute attribute = summonSlotsAttribute();
        Item necklace = soulSummonNecklace();
        // A null result from either registry lookup makes reconcile return without changing
        // anything.
        if (attribute == null || necklace == null) {
            return;
        }
        // Players whose attribute map lacks this attribute get null here and are skipped.
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        boolean shouldHave = necklaceEquipped(player, necklace);
        boolean has = instance.m_22111_(MODIFIER_UUID) != null;

        // State changes only on a mismatch: the modifier is added when the item is equipped but
        // the bonus is missing, and removed when the item is unequipped but the bonus is present.
        // Matching states fall through, so the per-tick call costs only two registry lookups, one
        // attribute lookup and one Curios query.
        if (shouldHave && !has) {
            // ADDITION adds 1.0 to the attribute's base before multiplying operations apply; for
            // example, a base of 3 becomes 4.
            instance.m_22125_(new AttributeModifier(
                    MODIFIER_UUID,
                    MODIFIER_NAME,
                    BONUS_SLOTS,
                    AttributeModifier.Operation.ADDITION));
        } else if (!shouldHave && has) {
            instance.m_22120_(MODIFIER_UUID);
        }
    }

    /**
     * The annotation registers these static handlers on the Forge event bus, so no manual
     * registration is needed.
     */
    @Mod.EventBusSubscriber(modid = "calamitouscore", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class Events {

        private Events() {
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // PlayerTickEvent fires in both the START and END phases. Keeping only END runs
            // reconcile once per tick instead of twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            // Client-side player instances fail this check, so the attribute is changed only on
            // the server.
            if (event.player instanceof ServerPlayer serverPlayer) {
                reconcile(serverPlayer);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                reconcile(serverPlayer);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                reconcile(serverPlayer);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                reconcile(serverPlayer);
            }
        }
    }
}
