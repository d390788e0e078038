// Stand-in for Minecraft's Font: glyphs are 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(net.minecraft.network.chat.Component text) { return text.getString().length() * 6; }
}
