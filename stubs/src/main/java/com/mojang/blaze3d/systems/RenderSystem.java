// Stand-in for Minecraft's RenderSystem: there is no renderer.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() { }
    public static void defaultBlendFunc() { }
    public static void setShaderColor(float red, float green, float blue, float alpha) { }
    public static void disableBlend() { }
}
