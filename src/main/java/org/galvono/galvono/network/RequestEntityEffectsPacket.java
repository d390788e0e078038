package org.galvono.galvono.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Client -> server request for the active status effects of a specific entity.
 * The server validates the request (entity exists and is living, within range)
 * and replies with a SyncEntityEffectsPacket.
 */
public record RequestEntityEffectsPacket(int entityId) {

    // Requests for entities farther away than this are ignored.
    private static final double MAX_DISTANCE = 64.0;

    public static void encode(RequestEntityEffectsPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.entityId);
    }

    public static RequestEntityEffectsPacket decode(FriendlyByteBuf buf) {
        return new RequestEntityEffectsPacket(buf.readVarInt());
    }

    /**
     * Runs on the server. It replies only if the sender is present, the id resolves to a living
     * entity in the sender's level, and that entity is within range. Otherwise it sends nothing.
     */
    public static void handle(RequestEntityEffectsPacket msg, CustomPayloadEvent.Context context) {
        ServerPlayer sender = context.getSender();
        if (sender == null) {
            return;
        }
        Entity entity = sender.serverLevel().getEntity(msg.entityId);
        if (!(entity instanceof LivingEntity living)) {
            return;
        }
        // Compares squared distances, so no square root is needed: 64 blocks gives a limit of
        // 4096.
        if (sender.distanceToSqr(entity) > MAX_DISTANCE * MAX_DISTANCE) {
            return;
        }
        List<EffectSnapshot> effects = new ArrayList<>();
        living.getActiveEffects().forEach(instance -> effects.add(new EffectSnapshot(
                instance.getEffect(), instance.getAmplifier(),
                instance.getDuration(), instance.isInfiniteDuration())));
        // The reply goes back through the request's context, so the entity id is echoed for the
        // client to key its cache.
        ModNetworking.CHANNEL.reply(new SyncEntityEffectsPacket(msg.entityId, effects), context);
    }
}
