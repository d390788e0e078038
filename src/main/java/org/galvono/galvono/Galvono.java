/*
 * Registers the mod's items, the codecs of the client's effect request and of the server's effect
 * sync, and a server receiver that lets each request build a reply for its sender, which is sent
 * back only when it is not null.
 */
package org.galvono.galvono;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.galvono.galvono.network.RequestEntityEffectsPayload;
import org.galvono.galvono.network.SyncEntityEffectsPayload;
import org.galvono.galvono.registry.ModItems;

public class Galvono implements ModInitializer {

    @Override
    public void onInitialize() {
        ModItems.initialize();
        // Both codecs must be registered before a payload of either type is sent or received.
        PayloadTypeRegistry.playC2S().register(RequestEntityEffectsPayload.TYPE, RequestEntityEffectsPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(SyncEntityEffectsPayload.TYPE, SyncEntityEffectsPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(RequestEntityEffectsPayload.TYPE, (payload, context) -> {
            SyncEntityEffectsPayload reply = payload.handle(context.player());
            if (reply != null) {
                ServerPlayNetworking.send(context.player(), reply);
            }
        });
    }
}
