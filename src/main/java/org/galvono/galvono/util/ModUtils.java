package org.galvono.galvono.util;

import net.fabricmc.loader.api.FabricLoader;

public final class ModUtils {

    private ModUtils() {
    }

    /** The display name of the mod that owns the namespace, or the namespace itself if none does. */
    public static String modNameFromNamespace(String namespace) {
        return FabricLoader.getInstance().getModContainer(namespace)
                .map(container -> container.getMetadata().getName())
                .orElse(namespace);
    }
}
