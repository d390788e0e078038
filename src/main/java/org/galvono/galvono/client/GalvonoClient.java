/*
 * Client entry point: it hooks the overlay's render method into each HUD frame, and it passes the
 * entity id and effect list of every arriving effects payload to EffectCache.store.
 */
package org.galvono.galvono.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.galvono.galvono.network.SyncEntityEffectsPayload;

public class GalvonoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(GalvonoOverlay.INSTANCE::render);
        ClientPlayNetworking.registerGlobalReceiver(SyncEntityEffectsPayload.TYPE,
                (payload, context) -> EffectCache.store(payload.entityId(), payload.effects()));
    }
}
