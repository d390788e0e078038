// Stand-in for Minecraft's MutableComponent: the text only, as styles are for a renderer, which there is not.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public MutableComponent withStyle(Style style) { return this; }
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder string = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translatable);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
