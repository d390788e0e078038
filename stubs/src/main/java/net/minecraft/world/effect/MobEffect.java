// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.*;
import static net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT;

/**
 * Lacks a category, and its codec skips the buffer's registry access that Minecraft's uses.
 */
public class MobEffect {
    /** An effect goes on the wire as its registry id. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<MobEffect>> STREAM_CODEC = StreamCodec.of(
            (buffer, effect) -> ByteBufCodecs.VAR_INT.encode(buffer, MOB_EFFECT.getId(effect.value())),
            buffer -> MOB_EFFECT.getHolder(ByteBufCodecs.VAR_INT.decode(buffer)).orElseThrow());
    private final int color;

    public MobEffect(int color) { this.color = color; }
    public int getColor() { return color; }
    public Component getDisplayName() { return Component.translatable(MOB_EFFECT.getKey(this).toLanguageKey("effect")); }
}
