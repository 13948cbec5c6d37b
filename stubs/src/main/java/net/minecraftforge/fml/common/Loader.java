// Stand-in for Forge's Loader: finds the @Mod classes on the class path and runs the FML lifecycle.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Loader {

    private static final Map<String, String> MODS = new LinkedHashMap<>();
    private static final Map<String, String> CONFIGS = new LinkedHashMap<>();
    public static final List<String> LATE_MIXIN_LOADERS = new ArrayList<>();

    static {
        try {
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) scan(new File(entry));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isModLoaded(String modid) { return MODS.containsKey(modid); }

    /** Constructs the mods, fills each @Config class from config/modid.cfg, then fires the lifecycle events. */
    public static void loadMods() throws ReflectiveOperationException, IOException {
        List<Object> mods = new ArrayList<>();
        // Mods are built in class-path scan order, where Forge orders them by their declared
        // dependencies.
        for (String name : MODS.values()) mods.add(Class.forName(name).getDeclaredConstructor().newInstance());
        for (Map.Entry<String, String> config : CONFIGS.entrySet()) {
            File file = new File("config", config.getKey() + ".cfg");
            // A missing file is skipped, where Forge's ConfigManager writes one holding the
            // defaults.
            if (file.exists()) fill(Class.forName(config.getValue()), read(file));
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                new FMLPostInitializationEvent(), new FMLLoadCompleteEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
                }
            }
        }
    }

    private static void scan(File entry) throws IOException {
        if (entry.isDirectory()) {
            try (Stream<Path> files = Files.walk(entry.toPath())) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) readClass(Files.newInputStream(file));
            }
        } else if (entry.getName().endsWith(".jar") && entry.exists()) {
            try (JarFile jar = new JarFile(entry)) {
                for (JarEntry file : Collections.list(jar.entries())) {
                    if (file.getName().endsWith(".class") && !file.getName().startsWith("META-INF/")) readClass(jar.getInputStream(file));
                }
            }
        }
    }

    private static void readClass(InputStream in) throws IOException {
        ClassNode node = new ClassNode();
        try (in) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        String name = node.name.replace('/', '.');
        if (node.interfaces.contains("zone/rong/mixinbooter/ILateMixinLoader")) LATE_MIXIN_LOADERS.add(name);
        for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            Map<String, String> found = annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") ? MODS
                    : annotation.desc.equals("Lnet/minecraftforge/common/config/Config;") ? CONFIGS : null;
            // A later class with the same modid replaces the earlier one, where Forge stops with a
            // duplicate-mod error.
            if (found != null) found.put((String) annotation.values.get(annotation.values.indexOf("modid") + 1), name);
        }
    }

    /** Forge's cfg format: nested "category {" blocks of "T:name=value" lines. */
    private static Map<String, String> read(File file) throws IOException {
        Map<String, String> values = new HashMap<>();
        Deque<String> categories = new ArrayDeque<>();
        for (String line : Files.readAllLines(file.toPath())) {
            line = line.trim();
            if (line.endsWith("{")) {
                categories.addLast(line.substring(0, line.length() - 1).trim().replace("\"", ""));
            } else if (line.equals("}")) {
                categories.removeLast();
            } else if (!line.startsWith("#") && line.contains("=")) {
                String name = line.substring(line.indexOf(':') + 1, line.indexOf('=')).replace("\"", "");
                values.put(String.join(".", categories) + "." + name, line.substring(line.indexOf('=') + 1));
            }
        }
        return values;
    }

    /** Each static field of a @Config class is a category under "general", named by its field name in lower case. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(Class<?> config, Map<String, String> values) throws IllegalAccessException {
        for (Field category : config.getFields()) {
            Object holder = category.get(null);
            for (Field field : holder.getClass().getFields()) {
                String value = values.get("general." + category.getName().toLowerCase(Locale.ROOT) + "." + field.getName());
                if (value == null) continue;
                Class<?> type = field.getType();
                // Only boolean, int and enum fields are parsed; Forge also handles doubles,
                // strings and arrays.
                field.set(holder, type == boolean.class ? Boolean.valueOf(value) : type == int.class ? Integer.valueOf(value) : Enum.valueOf((Class<Enum>) type, value));
            }
        }
    }
}
