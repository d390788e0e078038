// Stand-in for Minecraft's GameRenderer: a frame asks the field of view, then draws the HUD.
package net.minecraft.client.renderer;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    /** The field of view of the last frame. */
    public double fov;

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    private double getFov(Camera camera, float partialTick, boolean useFovSetting) {
        return useFovSetting ? minecraft.options.fov : 70.0;
    }

    /** Renders one frame and returns what the HUD drew. */
    public GuiGraphics render(DeltaTracker deltaTracker) {
        fov = getFov(mainCamera, deltaTracker.getGameTimeDeltaPartialTick(true), true);
        GuiGraphics graphics = new GuiGraphics(480, 270);
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, deltaTracker);
        return graphics;
    }
}
