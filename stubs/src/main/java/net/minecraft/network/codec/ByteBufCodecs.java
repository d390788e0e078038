// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
        int rest = value;
        for (; (rest & ~0x7F) != 0; rest >>>= 7) buffer.writeByte(rest & 0x7F | 0x80);
        buffer.writeByte(rest);
    }, buffer -> {
        int value = 0;
        // Reads bytes without a length limit, unlike Minecraft's VarInt, which throws after five
        // bytes.
        for (int shift = 0; ; shift += 7) {
            byte part = buffer.readByte();
            value |= (part & 0x7F) << shift;
            if ((part & 0x80) == 0) return value;
        }
    });

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buffer, values) -> {
            VAR_INT.encode(buffer, values.size());
            values.forEach(value -> codec.encode(buffer, value));
        }, buffer -> {
            List<V> values = new ArrayList<>();
            for (int size = VAR_INT.decode(buffer); values.size() < size; ) values.add(codec.decode(buffer));
            return values;
        });
    }
}
