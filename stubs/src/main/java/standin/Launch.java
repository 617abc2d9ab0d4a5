// Host stand-in: the start, doing Forge's part and no more. It constructs the mod inside the mod-loading
// context, loads its registered configs from config/, runs common setup, registers the mod's Forge-bus
// subscribers, then runs an integrated server with one player for some ticks and prints what loaded.
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;

public final class Launch {
    private static final int TICKS = 20;

    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(System.getProperty("standin.gameDir", "run"));
        Class<?> modClass = load(gameDir, args[0]);
        MinecraftServer server = startServer();
        for (int i = 0; i < TICKS; i++) server.tick();

        System.out.println("Loaded mod " + modClass.getAnnotation(Mod.class).value() + " (" + modClass.getName() + ")");
        ModLoadingContext.get().configs.forEach(c -> System.out.println("Config " + c.type() + ": " + gameDir.resolve("config").resolve(c.fileName())));
        NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println("Channel: " + name + " (version " + channel.version + ")"));
        MinecraftForge.EVENT_BUS.registered.forEach(c -> System.out.println("Subscriber: " + c.getName()));
        System.out.println("Ran " + TICKS + " server ticks; overworld game time " + server.m_129783_().m_46467_());
    }

    /** Constructs the mod, loads its configs, runs common setup and registers its subscribers. */
    public static Class<?> load(Path gameDir, String modClassName) throws Exception {
        ModLoadingContext.current = new ModLoadingContext();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        Class<?> modClass = Class.forName(modClassName);
        modClass.getConstructor().newInstance();
        loadConfigs(gameDir);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        FMLJavaModLoadingContext.get().modEventBus.post(setup);
        setup.work.forEach(Runnable::run);
        // Forge registers these right after constructing the mod, before common setup.
        for (Class<?> subscriber : subscribers(modClass)) MinecraftForge.EVENT_BUS.register(subscriber);
        return modClass;
    }

    /** Reads each registered config from config/, writing defaults and comments where missing or wrong. */
    public static void loadConfigs(Path gameDir) throws IOException {
        for (ModConfig registered : ModLoadingContext.get().configs) {
            // Every config type lands in config/ here, while Forge keeps SERVER configs in the
            // world's serverconfig folder.
            Path file = gameDir.resolve("config").resolve(registered.fileName());
            Files.createDirectories(file.getParent());
            CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
            boolean exists = Files.exists(file);
            if (exists) config.load();
            if (registered.spec().correct(config) || !exists) config.save();
            registered.spec().setConfig(config);
        }
    }

    /** The mod's Forge-bus subscriber classes, found among its own classes (mixins left out). */
    static List<Class<?>> subscribers(Class<?> modClass) throws IOException, URISyntaxException {
        Path base = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String pkg = modClass.getPackageName().replace('.', '/');
        try (Stream<Path> files = Files.walk(base.resolve(pkg))) {
            return files.map(p -> base.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && !p.startsWith(pkg + "/mixin/"))
                    .sorted()
                    .<Class<?>>map(p -> forName(p.substring(0, p.length() - 6).replace('/', '.'), modClass.getClassLoader()))
                    .filter(c -> c.isAnnotationPresent(Mod.EventBusSubscriber.class)
                            && c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.FORGE)
                    .toList();
        }
    }

    private static Class<?> forName(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An integrated server with its levels and one logged-in player in the overworld. */
    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.m_129783_());
        server.players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return server;
    }
}
