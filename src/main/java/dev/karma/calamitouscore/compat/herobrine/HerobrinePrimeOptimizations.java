package dev.karma.calamitouscore.compat.herobrine;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Runtime helpers that make the Herobrine Prime server-side fight lighter without
 * altering any gameplay function. Each helper is a no-op unless
 * {@link HerobrineConfig#optimizeFight()} is enabled.
 */
@Mod.EventBusSubscriber(modid = "calamitouscore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HerobrinePrimeOptimizations {

    /** The latest idle map sync held back by the sync throttle; sent at the end of a later server tick. */
    public static Runnable pendingMapSync;

    private HerobrinePrimeOptimizations() {
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The sync clears it, or holds itself back again while still inside the throttle window.
        if (event.phase == TickEvent.Phase.END && pendingMapSync != null) pendingMapSync.run();
    }

    /**
     * Runs an ordinary (non-heavy) particle command, reduced by the ordinary
     * particle multiplier. Keeps the visual intent while issuing fewer particles.
     *
     * @return the result of {@link Commands#m_230957_}, or 0 if the command was dropped
     */
    public static int runOrdinary(Commands commands, CommandSourceStack source, String command) {
        return run(commands, source, command, false);
    }

    /**
     * Runs a heavy particle command (explosion sphere / shockwave ring), reduced by
     * the heavy-effect multiplier.
     */
    public static int runHeavy(Commands commands, CommandSourceStack source, String command) {
        return run(commands, source, command, true);
    }

    /**
     * Runs a boss-AI command, dropping it if {@link #shouldThrottle(String)} says so.
     */
    public static int runAiCommand(Commands commands, CommandSourceStack source, String command) {
        if (command != null && shouldThrottle(command)) return 0;
        return run(commands, source, command, false);
    }

    /**
     * A null command is passed through unchanged to the dispatcher instead of being rewritten.
     */
    private static int run(Commands commands, CommandSourceStack source, String command, boolean heavy) {
        if (command == null) {
            return commands.m_230957_(source, command);
        }
        String rewritten = rewriteParticleCommand(command, heavy);
        if (rewritten == null) {
            // Dropped entirely (particle multiplier 0).
            return 0;
        }
        return commands.m_230957_(source, rewritten);
    }

    /**
     * Reduces the {@code count} argument of a {@code particle <id> x y z dx dy dz speed count ...}
     * command by the relevant multiplier. Returns {@code null} if the command should
     * be dropped entirely (multiplier 0). Non-particle and already-low
     * counts are returned unchanged.
     */
    public static String rewriteParticleCommand(String command, boolean heavy) {
        String trimmed = command.trim();
        // Compared on the trimmed text but returns the untouched original when not a particle
        // command.
        if (!trimmed.startsWith("particle ")) return command;

        double multiplier = heavy ? HerobrineConfig.heavyEffectMultiplier()
                : HerobrineConfig.particleMultiplier();
        if (multiplier >= 1.0D) return command;
        if (multiplier <= 0.0D) return null;

        String[] tokens = trimmed.split("\\s+");
        // particle <id> x y z dx dy dz speed count [viewer]
        if (tokens.length < 10) return command;
        int countIndex = 9;
        int count;
        try {
            count = Integer.parseInt(tokens[countIndex]);
        } catch (NumberFormatException e) {
            // Unexpected shape (e.g. block/item variant) — leave untouched.
            return command;
        }
        if (count <= 0) return command;

        // Rounds up: count 3 at 0.3 gives ceil(0.9) = 1, and count 1 is never reduced.
        int reduced = (int) Math.ceil(count * multiplier);
        // Never reduce a non-zero count below one particle.
        if (reduced < 1) reduced = 1;
        // No rewrite when nothing shrinks, preserving original spacing.
        if (reduced >= count) return command;

        tokens[countIndex] = Integer.toString(reduced);
        // Rejoined with single spaces and without the leading whitespace that trim removed.
        return String.join(" ", tokens);
    }

    private static final AtomicLong HEAVY_POINT_COUNTER = new AtomicLong();

    /**
     * Gate for explicitly plotted heavy-effect points (explosion sphere / shockwave ring),
     * thinned by the heavy-effect multiplier.
     *
     * <p>Thinning is <em>deterministic</em> (a modulo walk over a counter), not
     * random: it keeps one of every {@code round(1 / multiplier)} points.</p>
     */
    public static boolean shouldRunHeavyPoint() {
        double multiplier = HerobrineConfig.heavyEffectMultiplier();
        if (multiplier >= 1.0D) return true;
        if (multiplier <= 0.0D) return false;
        // Example: multiplier 0.3 gives round(3.33) = 3, so every third call returns true; 0.4
        // gives 3 as well, so thinning is coarse.
        long denom = Math.max(1L, Math.round(1.0D / multiplier));
        // Counter is shared across all heavy effects and never reset; floorMod keeps the result
        // non-negative after overflow.
        long n = HEAVY_POINT_COUNTER.getAndIncrement();
        return Math.floorMod(n, denom) == 0L;
    }

    /**
     * Returns true if a boss-AI command should be dropped to avoid redundant work.
     * Only active when {@code optimizeHerobrineTickWork} is enabled.
     */
    public static boolean shouldThrottle(String command) {
        if (command == null || !HerobrineConfig.optimizeTickWork()) return false;
        String trimmed = command.trim();
        // spawnpoint commands are always dropped.
        if (trimmed.startsWith("spawnpoint ")) return true;
        // stopsound commands are always dropped.
        if (trimmed.startsWith("stopsound ")) return true;
        // Bossbar value updates run at most once every 5 ticks.
        if (trimmed.startsWith("bossbar set ") && trimmed.contains(" value ")) {
            // Keys are shared across all bossbars and all Herobrine instances, so concurrent
            // fights throttle each other.
            return !interval("bossbar-value", 5);
        }
        // The phase-2 "soul fire flame" aura runs at most once every 3 ticks.
        if (trimmed.startsWith("particle soul_fire_flame ")) {
            return !interval("phase2-aura", 3);
        }
        return false;
    }

    // ------- Sound deduplication -------

    // Weak by level only: a fresh per-call key would be weakly reachable and could be collected at once.
    private static final Map<Level, Map<Object, Long>> LAST_SOUND_TICK = new WeakHashMap<>();

    /**
     * Returns true if the sound should be played, false if the same sound was already
     * played in this level during this game tick (deduplication).
     */
    public static boolean allowSound(Level level, Object sound) {
        // Keyed by level, then sound equality, so two different positions of the same
        // sound in one tick are still deduplicated.
        if (!HerobrineConfig.optimizeSounds() || level == null || sound == null) return true;
        long tick = level.m_46467_();
        Map<Object, Long> sounds = LAST_SOUND_TICK.computeIfAbsent(level, l -> new HashMap<>());
        Long last = sounds.get(sound);
        // Unboxed comparison; a new tick always replaces the stored value.
        if (last != null && last == tick) return false;
        sounds.put(sound, tick);
        // Prevent unbounded growth.
        if (sounds.size() > 4096) sounds.clear();
        return true;
    }

    // ------- Internal state -------

    private static final Map<String, Long> LAST_RUN = new WeakHashMap<>();

    /**
     * Returns true at most once every {@code everyTicks} game ticks for the given key.
     */
    private static boolean interval(String key, int everyTicks) {
        long now = nowTicks();
        // With no running server or overworld, throttling is disabled and the command always runs.
        if (now < 0L) return true;
        Long last = LAST_RUN.get(key);
        // Overworld game time is the clock for every dimension; e.g. with everyTicks 5, runs at
        // ticks 100 and 105 pass, 101 to 104 are dropped.
        if (last != null && now - last < everyTicks) return false;
        LAST_RUN.put(key, now);
        if (LAST_RUN.size() > 256) LAST_RUN.clear();
        return true;
    }

    private static long nowTicks() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return -1L;
        ServerLevel overworld = server.m_129783_();
        return overworld == null ? -1L : overworld.m_46467_();
    }
}
