// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final List<Holder.Reference<T>> holders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T> T register(Registry<? super T> registry, ResourceLocation location, T value) {
        return registerForHolder((Registry<T>) registry, location, value).value();
    }

    /**
     * Never freezes, so registering late succeeds, unlike Minecraft's built-in registries, which
     * throw once frozen.
     */
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation location, T value) {
        if (registry.get(location) != null) throw new IllegalStateException("Adding duplicate key " + location);
        Holder.Reference<T> holder = new Holder.Reference<>(new ResourceKey<>(location), value);
        registry.holders.add(holder);
        return holder;
    }

    public T get(ResourceLocation location) {
        return holders.stream().filter(h -> h.key().location().equals(location)).findFirst().map(Holder::value).orElse(null);
    }

    public ResourceLocation getKey(T value) {
        int id = getId(value);
        return id < 0 ? null : holders.get(id).key().location();
    }

    public int getId(T value) {
        for (int id = 0; id < holders.size(); id++) if (holders.get(id).value() == value) return id;
        return -1;
    }

    public Optional<Holder.Reference<T>> getHolder(int id) {
        return id >= 0 && id < holders.size() ? Optional.of(holders.get(id)) : Optional.empty();
    }
}
