package org.galvono.galvono.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

import org.galvono.galvono.network.EffectSnapshot;
import org.galvono.galvono.network.RequestEntityEffectsPayload;

/**
 * Client cache of remotely-inspected entity effects.
 *
 * Effect lists are requested from the server. This cache holds the most recently received effect
 * list per entity id and rate-limits how often we request fresh data, in game ticks.
 */
public final class EffectCache {

    /** Minimum game ticks between refresh requests for the same entity. */
    private static final int REQUEST_INTERVAL_TICKS = 10;

    private record Entry(List<EffectSnapshot> effects, long nextRequestAllowedAt) {}

    /**
     * Keyed by entity id. Nothing in this class removes entries; they are only added or replaced.
     */
    private static final Map<Integer, Entry> CACHE = new HashMap<>();

    private EffectCache() {}

    /** Returns the currently cached effects for an entity, or an empty list if none known yet. */
    public static List<EffectSnapshot> get(int entityId) {
        Entry entry = CACHE.get(entityId);
        return entry != null ? entry.effects() : List.of();
    }

    /**
     * Sends a refresh request to the server for the given entity, unless one was already sent
     * recently. Safe to call every frame — the rate limit lives here.
     */
    public static void requestIfStale(int entityId) {
        long now = currentGameTime();
        Entry existing = CACHE.get(entityId);
        // A timer more than one interval ahead was stamped in a level with a later clock.
        if (existing != null && now < existing.nextRequestAllowedAt()
                && existing.nextRequestAllowedAt() <= now + REQUEST_INTERVAL_TICKS) {
            return;
        }
        // Keep whatever effects we already had until the response arrives, and schedule the next request.
        List<EffectSnapshot> keepUntilFresh = existing != null ? existing.effects() : List.of();
        // The timer is stamped before the packet goes out, so a lost response still permits a
        // retry after 10 ticks. For example, a request at tick 100 blocks further requests until
        // tick 110.
        CACHE.put(entityId, new Entry(keepUntilFresh, now + REQUEST_INTERVAL_TICKS));
        ClientPlayNetworking.send(new RequestEntityEffectsPayload(entityId));
    }

    /** Stores a fresh effect list received from the server, keeping any existing rate-limit timer. */
    public static void store(int entityId, List<EffectSnapshot> effects) {
        long now = currentGameTime();
        Entry existing = CACHE.get(entityId);
        // With no prior entry the next request is allowed at "now", so the next requestIfStale
        // call sends at once (now < now is false).
        long nextRequestAllowedAt = existing != null ? existing.nextRequestAllowedAt() : now;
        CACHE.put(entityId, new Entry(effects, nextRequestAllowedAt));
    }

    private static long currentGameTime() {
        Minecraft mc = Minecraft.getInstance();
        // Reads 0 while no level is loaded.
        return mc.level != null ? mc.level.getGameTime() : 0L;
    }
}
