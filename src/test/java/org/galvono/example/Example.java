package org.galvono.example;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** Does the host's part: starts the stand-in game with the mod loaded and uses the Mobyglass. */
public final class Example {
    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        Item mobyglass = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("galvono", "mobyglass"));
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(mobyglass));
        for (Component line : mc.player.getItemInHand(InteractionHand.MAIN_HAND).getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL)) {
            System.out.println("tooltip: " + line.getString());
        }
        mc.gameRenderer.render(DeltaTracker.ONE);
        System.out.println("FOV while held: " + mc.gameRenderer.fov);
        mobyglass.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        mc.tick();
        mc.gameRenderer.render(DeltaTracker.ONE);
        System.out.println("FOV while used: " + mc.gameRenderer.fov);
        mc.player.stopUsingItem();
        mc.gameRenderer.render(DeltaTracker.ONE);
        System.out.println("FOV after use: " + mc.gameRenderer.fov);
    }
}
