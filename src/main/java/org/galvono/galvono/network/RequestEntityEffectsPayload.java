package org.galvono.galvono.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RequestEntityEffectsPayload(int entityId) implements class_8710 {

    public static final class_8710.class_9154<RequestEntityEffectsPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("galvono", "request_entity_effects"));

    /**
     * The payload is only an int id, so a client can ask for any id; handle does the type and
     * range checks.
     */
    public static final class_9139<ByteBuf, RequestEntityEffectsPayload> STREAM_CODEC =
            class_9135.field_48550.method_56432(RequestEntityEffectsPayload::new, RequestEntityEffectsPayload::entityId);

    /**
     * Squared so it can be compared without a square root: 64 * 64 = 4096, so targets farther than
     * 64 are refused.
     */
    private static final double MAX_DISTANCE_SQ = 64.0 * 64.0;

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    // Returns null when the target is not a living entity within range of the sender.
    @Nullable
    public SyncEntityEffectsPayload handle(class_3222 sender) {
        class_1297 target = sender.method_51469().method_8469(entityId);
        // Unknown or non-living ids give null, and a caller then has nothing to reply with.
        if (!(target instanceof class_1309 living)) return null;
        if (sender.method_5858(target) > MAX_DISTANCE_SQ) return null;
        List<EffectSnapshot> snapshots = new ArrayList<>();
        // Every active effect becomes a snapshot of plain values.
        living.method_6026().forEach(effect -> snapshots.add(new EffectSnapshot(
                effect.method_5579(),
                effect.method_5578(),
                effect.method_5584(),
                effect.method_48559())));
        return new SyncEntityEffectsPayload(entityId, snapshots);
    }
}
