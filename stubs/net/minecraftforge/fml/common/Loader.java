// Stands in for FML's mod loader and the server console: loads the mod as FML does, then runs typed commands.
package net.minecraftforge.fml.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    public static MinecraftServer server;
    public static IModGuiFactory guiFactory;

    /** Loads the mod once per JVM, on the given side, and returns the started server. */
    public static synchronized MinecraftServer load(Side side) throws Exception {
        if (server != null) return server;
        System.setProperty("org.apache.logging.log4j.level", "INFO"); // the game's log shows INFO lines
        Path root = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Loader.class.getClassLoader()));
            }
        }
        // Only the first @Mod class is loaded, while FML loads every one.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().get();
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.newInstance();
        for (Field f : modClass.getFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, instance);
            if (proxy != null) {
                f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        }
        server = new MinecraftServer();
        // FML puts the config folder under the game directory; here it is relative to the working
        // directory.
        fire(instance, new FMLPreInitializationEvent(new File("config"), mod.modid()));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(
                item -> Item.field_150901_e.put(item.getRegistryName(), item)));
        if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        fire(instance, new FMLInitializationEvent());
        fire(instance, new FMLPostInitializationEvent());
        // This is posted during load on both sides, while FML posts it only when a server starts.
        fire(instance, new FMLServerStartingEvent(server));
        if (side == Side.CLIENT) {
            guiFactory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
            guiFactory.initialize(Minecraft.func_71410_x());
        }
        return server;
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                m.invoke(mod, event);
            }
        }
    }

    /** Side "server" by default, "client" as argument; then each typed line runs as a console command. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = load(args.length > 0 && args[0].equals("client") ? Side.CLIENT : Side.SERVER);
        System.out.println("Server console: type a command, such as /goldenblight_spawn [entity_id]");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) server.executeCommand(server, line);
        }
    }
}
