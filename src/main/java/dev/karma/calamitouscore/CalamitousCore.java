/*
 * Mod entry point: the constructor registers the common and client config specs, each under its
 * own file name, and hooks common setup, which queues registration of the portal network channel.
 */
package dev.karma.calamitouscore;

import dev.karma.calamitouscore.compat.crc.CrcPortalNetwork;
import dev.karma.calamitouscore.compat.herobrine.HerobrineConfig;
import dev.karma.calamitouscore.compat.lunar.LunarConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("calamitouscore")
public final class CalamitousCore {
    public CalamitousCore() {
        // The common file holds the Herobrine fight settings, and the client file holds
        // LunarConfig's spec.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HerobrineConfig.SPEC, "calamitouscore-common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, LunarConfig.SPEC, "calamitouscore-client.toml");

        // The CRC network channel is registered during common setup.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(CalamitousCore::onCommonSetup);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs CrcPortalNetwork.register on the main thread rather than on the
        // parallel setup worker.
        event.enqueueWork(CrcPortalNetwork::register);
    }
}
