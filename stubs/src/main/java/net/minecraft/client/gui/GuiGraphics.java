// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Records instead of drawing, unlike Minecraft: fill counts, blit keeps textures, drawString keeps
 * text.
 */
public class GuiGraphics {
    private final int width, height;
    private final PoseStack pose = new PoseStack();
    public int fills;
    public final List<ResourceLocation> blits = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public PoseStack pose() { return pose; }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { fills++; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int textureW, int textureH) {
        blits.add(texture);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
        return x + font.width(text);
    }
}
