/*
 * Carries one active mob effect (its registry holder, amplifier, remaining ticks and an infinite
 * flag) as an immutable value that can be sent between server and client. Its stream codec writes
 * the four fields in order and rebuilds the record through the canonical constructor.
 */
package org.galvono.galvono.network;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.effect.MobEffect;

/** Server-sent snapshot of a single active mob effect, ready to render on the client. */
public record EffectSnapshot(Holder<MobEffect> effect, int amplifier, int durationTicks,
                              boolean infinite) {

    /**
     * The pairs are encoded and decoded in the listed order, so that order has to match the
     * constructor's parameter order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EffectSnapshot> STREAM_CODEC = StreamCodec.composite(
            MobEffect.STREAM_CODEC, EffectSnapshot::effect,
            ByteBufCodecs.VAR_INT, EffectSnapshot::amplifier,
            ByteBufCodecs.VAR_INT, EffectSnapshot::durationTicks,
            ByteBufCodecs.BOOL, EffectSnapshot::infinite,
            EffectSnapshot::new);
}
