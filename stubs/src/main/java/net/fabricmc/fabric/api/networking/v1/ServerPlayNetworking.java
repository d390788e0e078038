// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playC2S().receiver(type, payload -> handler.receive(payload, new Context(Minecraft.getInstance().player)));
    }

    /**
     * Ignores player and queues for the one client; Fabric sends to that player's connection.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) { PayloadTypeRegistry.playS2C().send(payload); }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {
    }
}
