package org.galvono.galvono.network;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * An empty effects list is still encoded and stored, so the client can see that the entity has no
 * effects.
 */
public record SyncEntityEffectsPayload(int entityId, List<EffectSnapshot> effects) implements class_8710 {

    public static final class_8710.class_9154<SyncEntityEffectsPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("galvono", "sync_entity_effects"));

    /**
     * The codec's order, id then effect list, fixes the wire order that both sides read and write.
     */
    public static final class_9139<class_9129, SyncEntityEffectsPayload> STREAM_CODEC =
            class_9139.method_56435(
                    class_9135.field_48550, SyncEntityEffectsPayload::entityId,
                    EffectSnapshot.STREAM_CODEC.method_56433(class_9135.method_56363()), SyncEntityEffectsPayload::effects,
                    SyncEntityEffectsPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
