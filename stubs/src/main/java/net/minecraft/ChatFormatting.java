// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, GRAY, DARK_GRAY, GREEN, AQUA, RED, YELLOW, WHITE, BOLD, ITALIC
}
