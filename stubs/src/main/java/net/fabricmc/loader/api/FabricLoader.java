// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = jsons("fabric.mod.json");
    /**
     * Only minecraft, named Minecraft, is built in; Fabric Loader also lists java and
     * fabricloader.
     */
    private final List<ModContainer> containers = Stream.<ModContainer>concat(Stream.of(new Mod("minecraft", "Minecraft")), mods.stream()
            .map(mod -> new Mod(mod.get("id").getAsString(), mod.get(mod.has("name") ? "name" : "id").getAsString()))).toList();

    private record Mod(String getId, String getName) implements ModContainer, ModMetadata {
        public ModMetadata getMetadata() { return this; }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public Optional<ModContainer> getModContainer(String id) { return getAllMods().stream().filter(m -> m.getMetadata().getId().equals(id)).findFirst(); }
    /** Stand-in only: the mixin configs that the mods name. */
    public List<String> getMixinConfigs() { return strings(mod -> mod, "mixins"); }

    public List<ModContainer> getAllMods() { return containers; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Takes only class-name strings made through a public no-argument constructor; Fabric also
        // accepts value and adapter objects and field or method references.
        return strings(mod -> mod.getAsJsonObject("entrypoints"), key).stream().map(name -> {
            try {
                return type.cast(Class.forName(name).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }).toList();
    }

    private List<String> strings(Function<JsonObject, JsonObject> section, String key) {
        List<String> values = new ArrayList<>();
        mods.stream().map(section).filter(o -> o != null && o.has(key)).forEach(o -> o.getAsJsonArray(key).forEach(v -> values.add(v.getAsString())));
        return values;
    }

    /** Stand-in only: every copy of a JSON resource on the class path. */
    public static List<JsonObject> jsons(String path) {
        List<JsonObject> jsons = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                    jsons.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return jsons;
    }
}
