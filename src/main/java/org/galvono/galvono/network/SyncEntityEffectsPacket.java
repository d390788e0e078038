/*
 * Sends one entity's effect snapshots to the client. On the wire the entity id comes first, then a
 * count, then each effect as its registry id, amplifier, duration and infinite flag. decode must
 * read these in exactly that order. Effects with no registry key are dropped before writing. Ids
 * the receiving registry does not know are skipped after their fields are read. The decoded list
 * is handed to EffectCache under the entity id.
 */
package org.galvono.galvono.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.galvono.galvono.client.EffectCache;

/**
 * Server -> client snapshot of a specific entity's active status effects.
 * Received (and stored in the {@link org.galvono.galvono.client.EffectCache})
 * as the reply to a {@link RequestEntityEffectsPacket}.
 */
public record SyncEntityEffectsPacket(int entityId, List<EffectSnapshot> effects) {

    public static void encode(SyncEntityEffectsPacket msg, FriendlyByteBuf buf) {
        // Filtering happens before the count is written, so the count always equals the number of
        // entries that follow.
        List<EffectSnapshot> valid = msg.effects.stream()
                .filter(snapshot -> snapshot.effect().unwrapKey().isPresent())
                .toList();

        buf.writeVarInt(msg.entityId);
        buf.writeVarInt(valid.size());
        for (EffectSnapshot snapshot : valid) {
            // get() cannot fail here because the filter above kept only snapshots whose holder has
            // a key.
            ResourceLocation key = snapshot.effect().unwrapKey().get().location();
            buf.writeResourceLocation(key);
            buf.writeVarInt(snapshot.amplifier());
            // A negative duration is sent as 0, so -5 arrives as 0.
            buf.writeVarInt(Math.max(snapshot.durationTicks(), 0));
            buf.writeBoolean(snapshot.infinite());
        }
    }

    public static SyncEntityEffectsPacket decode(FriendlyByteBuf buf) {
        int entityId = buf.readVarInt();
        // The count comes from the wire and sets both the loop bound and the list's initial
        // capacity.
        int size = buf.readVarInt();
        List<EffectSnapshot> effects = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ResourceLocation key = buf.readResourceLocation();
            int amplifier = buf.readVarInt();
            int duration = buf.readVarInt();
            boolean infinite = buf.readBoolean();
            // All four fields are read before the lookup, so an unknown id still uses up its bytes
            // and the next entry stays aligned. With three entries and one unknown id, the list
            // holds two.
            BuiltInRegistries.MOB_EFFECT.getHolder(key).ifPresent(holder ->
                    effects.add(new EffectSnapshot(holder, amplifier, duration, infinite)));
        }
        return new SyncEntityEffectsPacket(entityId, effects);
    }

    public static void handle(SyncEntityEffectsPacket msg, CustomPayloadEvent.Context context) {
        EffectCache.store(msg.entityId, msg.effects);
    }
}
