package dev.karma.calamitouscore.mixin;

import dev.karma.calamitouscore.compat.herobrine.HerobrineConfig;
import dev.karma.calamitouscore.compat.herobrine.HerobrinePrimeOptimizations;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies only when the Herobrine Prime mod is present; the target is named by string so this
 * loads without it.
 */
@Pseudo
@Mixin(targets = "net.mcreator.herobrineprime.network.HerobrinePrimeModVariables$MapVariables", remap = false)
public abstract class HerobrineMapSyncMixin {

    @Shadow
    public double attack;

    @Shadow
    public abstract void syncData(LevelAccessor world);

    /**
     * Shared by every MapVariables instance, since it is static; starts at Long.MIN_VALUE so the
     * first sync is never throttled.
     */
    private static long calamitouscore$lastSyncTick = Long.MIN_VALUE;

    @Inject(method = "syncData", at = @At("HEAD"), cancellable = true, remap = false)
    private void calamitouscore$throttleIdleSync(final LevelAccessor world, final CallbackInfo ci) {
        // Any sync sends the current variables, so an earlier held-back one is no longer needed.
        HerobrinePrimeOptimizations.pendingMapSync = null;
        if (!HerobrineConfig.optimizeTickWork()) {
            return;
        }
        // While no attack is running, syncs are coalesced to at most one every 3 ticks.
        if (this.attack != 0) {
            return;
        }

        final long now = nowTicks();
        // Without a server or overworld there is no clock, so syncing proceeds unthrottled.
        if (now < 0) {
            return;
        }

        final long sinceLast = now - calamitouscore$lastSyncTick;
        // A negative gap means game time went backwards, so the sync is let through and the clock
        // resets.
        if (sinceLast >= 0 && sinceLast < 3) {
            // Example: last sync at tick 100, calls at 101 and 102 are held back, the latest is sent at 103.
            HerobrinePrimeOptimizations.pendingMapSync = () -> this.syncData(world);
            ci.cancel();
            return;
        }
        calamitouscore$lastSyncTick = now;
    }

    private static long nowTicks() {
        final MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return -1;
        }
        final ServerLevel overworld = server.m_129783_();
        return overworld == null ? -1 : overworld.m_46467_();
    }
}
