/*
 * A server-to-client payload that pairs an entity id with snapshots of its effects, as built by
 * the request handler and passed to the client's cache when it is received.
 */
package org.galvono.galvono.network;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record SyncEntityEffectsPayload(int entityId, List<EffectSnapshot> effects) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncEntityEffectsPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("galvono", "sync_entity_effects"));

    /**
     * Writes the id as a VarInt, then the list as a VarInt count followed by each snapshot in
     * turn. Decoding reads in the same order and rebuilds the record through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncEntityEffectsPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, SyncEntityEffectsPayload::entityId,
                    EffectSnapshot.STREAM_CODEC.apply(ByteBufCodecs.list()), SyncEntityEffectsPayload::effects,
                    SyncEntityEffectsPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
