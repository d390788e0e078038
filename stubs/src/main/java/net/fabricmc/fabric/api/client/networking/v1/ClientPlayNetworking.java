// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.playS2C().receiver(type, payload -> handler.receive(payload, new Context(Minecraft.getInstance())));
    }

    /**
     * Queues the payload for Minecraft.tick to deliver, where Fabric sends it over the connection.
     */
    public static void send(CustomPacketPayload payload) { PayloadTypeRegistry.playC2S().send(payload); }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}
