// Stand-in for Fabric API's HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (graphics, tracker) ->
            listeners.forEach(listener -> listener.onHudRender(graphics, tracker)));

    void onHudRender(GuiGraphics drawContext, DeltaTracker tickCounter);
}
