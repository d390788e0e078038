package org.galvono.galvono.network;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

/** Server-sent snapshot of a single active mob effect, ready to render on the client. */
public record EffectSnapshot(Holder<MobEffect> effect, int amplifier, int durationTicks,
                              boolean infinite) {
}
