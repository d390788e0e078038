package org.galvono.galvono.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.galvono.galvono.item.AbstractPeeringItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Runs at RETURN so the factor scales the method's final result, after everything else it
     * computed.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void galvono$applyPeeringZoom(class_4184 camera, float partialTick, boolean useFovSetting,
                                             CallbackInfoReturnable<Double> cir) {
        final class_1657 player = class_310.method_1551().field_1724;
        if (player == null) return;
        // Only while an item is being used; just holding a peering item leaves the value as it is.
        if (!player.method_6115()) return;
        // Scale the FOV while the item being used is a peering item.
        if (player.method_6030().method_7909() instanceof AbstractPeeringItem peeringItem) {
            // A factor below 1 shrinks the value, e.g. 70 * 0.25 = 17.5.
            cir.setReturnValue(cir.getReturnValueD() * peeringItem.getZoomFactor());
        }
    }
}
