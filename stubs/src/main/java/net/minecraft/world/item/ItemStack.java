// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) { this.item = item; }
    /**
     * Gives null for EMPTY, where Minecraft gives air.
     */
    public Item getItem() { return item; }
    /**
     * No count, unlike Minecraft.
     */
    public boolean isEmpty() { return item == null; }
    public int getMaxStackSize() { return item.getDefaultMaxStackSize(); }
    public Component getHoverName() { return item.getName(this); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        item.appendHoverText(this, context, lines, flag);
        return lines;
    }
}
