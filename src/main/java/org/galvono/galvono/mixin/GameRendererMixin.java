/*
 * Changes the field of view that GameRenderer.getFov computes, multiplying it by the zoom factor
 * of a peering item while the local player is using one, and leaves it unchanged otherwise.
 */
package org.galvono.galvono.mixin;

import net.minecraft.world.entity.player.Player;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.galvono.galvono.item.AbstractPeeringItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /**
     * Runs at each return of getFov, so it scales the value that is already computed; setting a
     * return value requires cancellable to be true.
     */
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void galvono$applyPeeringZoom(Camera camera, float partialTick, boolean useFovSetting,
                                             CallbackInfoReturnable<Double> cir) {
        final Player player = Minecraft.getInstance().player;
        // There is no local player before a world is joined, so the computed FOV is left alone.
        if (player == null) return;
        if (!player.isUsingItem()) return;
        // Scale the FOV while the item being used is a peering item.
        if (player.getUseItem().getItem() instanceof AbstractPeeringItem peeringItem) {
            // For example, a computed 70.0 with a zoom factor of 0.25 becomes 17.5, so a factor
            // below 1 narrows the view.
            cir.setReturnValue(cir.getReturnValueD() * peeringItem.getZoomFactor());
        }
    }
}
