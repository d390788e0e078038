// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public Style getStyle() { return style; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format.getColor() != null) style = style.withColor(TextColor.fromRgb(format.getColor()));
        }
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translatable).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
