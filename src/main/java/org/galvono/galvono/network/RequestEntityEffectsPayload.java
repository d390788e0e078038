/*
 * A client-to-server request that names an entity by its network id. The server calls handle with
 * the sending player and gets back a SyncEntityEffectsPayload listing the target's active effects,
 * or null when the request is refused. A request is answered only for a living entity within 64
 * blocks of the sender.
 */
package org.galvono.galvono.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record RequestEntityEffectsPayload(int entityId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<RequestEntityEffectsPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("galvono", "request_entity_effects"));

    /**
     * Encodes the whole record as its single entityId VarInt, mapping it through the constructor
     * and the accessor.
     */
    public static final StreamCodec<ByteBuf, RequestEntityEffectsPayload> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(RequestEntityEffectsPayload::new, RequestEntityEffectsPayload::entityId);

    /**
     * Compared against squared distance, which avoids a square root: 64 × 64 = 4096.
     */
    private static final double MAX_DISTANCE_SQ = 64.0 * 64.0;

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // Returns null when the target is not a living entity within range of the sender.
    @Nullable
    public SyncEntityEffectsPayload handle(ServerPlayer sender) {
        // Looks the id up only in the sender's own level, so an id from another dimension finds
        // nothing and fails the next check.
        Entity target = sender.serverLevel().getEntity(entityId);
        if (!(target instanceof LivingEntity living)) return null;
        // A target exactly 64 blocks away (squared distance 4096) is still answered, while one
        // 64.1 blocks away is refused.
        if (sender.distanceToSqr(target) > MAX_DISTANCE_SQ) return null;
        List<EffectSnapshot> snapshots = new ArrayList<>();
        // Copies each effect's type, amplifier, remaining duration and infinite flag into a
        // snapshot; an entity with no effects yields an empty list rather than null.
        living.getActiveEffects().forEach(effect -> snapshots.add(new EffectSnapshot(
                effect.getEffect(),
                effect.getAmplifier(),
                effect.getDuration(),
                effect.isInfiniteDuration())));
        return new SyncEntityEffectsPayload(entityId, snapshots);
    }
}
