// Stand-in for Fabric API's PayloadTypeRegistry, which here also carries the payloads.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@SuppressWarnings("unchecked")
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();
    private final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> receivers = new HashMap<>();
    private final Queue<Runnable> inFlight = new ArrayDeque<>();
    /** How many payloads were sent this way. */
    public int sent;

    public static PayloadTypeRegistry playC2S() { return C2S; }
    public static PayloadTypeRegistry playS2C() { return S2C; }

    /**
     * Overwrites an earlier codec for the type, where Fabric throws on a duplicate.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { codecs.put(type, codec); }

    public <T extends CustomPacketPayload> boolean receiver(CustomPacketPayload.Type<T> type, Consumer<T> receiver) {
        return receivers.putIfAbsent(type, payload -> receiver.accept((T) payload)) == null;
    }

    /** Encodes the payload now; delivery decodes it and runs the other side's receiver. */
    public void send(CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        sent++;
        // Fabric's registry sends nothing; here delivery waits for deliver, and a type without a
        // receiver is dropped.
        inFlight.add(() -> receivers.getOrDefault(payload.type(), decoded -> { }).accept(codec.decode(buffer)));
    }

    public void deliver() {
        for (Runnable delivery; (delivery = inFlight.poll()) != null; ) delivery.run();
    }
}
