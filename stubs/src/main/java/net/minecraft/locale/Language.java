// Stand-in for Minecraft's Language: every en_us.json on the class path.
package net.minecraft.locale;

import java.util.*;
import net.fabricmc.loader.api.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
                FabricLoader.jsons("assets/" + mod.getMetadata().getId() + "/lang/en_us.json").forEach(json ->
                        json.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString())));
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
