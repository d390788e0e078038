/*
 * Defines the Mobyglass as a peering item whose overrides supply a zoom factor of 0.1 and an
 * inspection range of 64 blocks. The overlay reads the range through getInspectionRange to bound
 * its targeting ray. Its tooltip adds two translatable lines.
 */
package org.galvono.galvono.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Mobyglass — a peering item with a 0.1 zoom factor and a 64-block inspection range.
 */
public class MobyglassItem extends AbstractPeeringItem {

    private static final double ZOOM_FACTOR = 0.1;
    /**
     * Used as maxDistance in the overlay's ray and entity search, so blocks and entities beyond 64
     * blocks cannot be targeted.
     */
    private static final double INSPECTION_RANGE = 64.0;

    public MobyglassItem(Properties properties) {
        super(properties);
    }

    @Override
    public double getZoomFactor() {
        return ZOOM_FACTOR;
    }

    @Override
    public double getInspectionRange() {
        return INSPECTION_RANGE;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Both lines come from translation keys and share the same dark-gray italic style.
        tooltipComponents.add(Component.translatable("item.galvono.mobyglass.tooltip").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        tooltipComponents.add(Component.translatable("item.galvono.mobyglass.tooltip2").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
