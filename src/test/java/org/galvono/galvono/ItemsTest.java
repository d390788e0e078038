package org.galvono.galvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.galvono.galvono.item.GalvonoItem;
import org.galvono.galvono.item.MobyglassItem;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private static final Minecraft MC = Minecraft.getInstance();

    static Item item(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("galvono", name));
    }

    @Test
    void loadingRegistersBothItemsUnstackable() {
        assertInstanceOf(GalvonoItem.class, item("galvono"));
        assertInstanceOf(MobyglassItem.class, item("mobyglass"));
        assertEquals(1, new ItemStack(item("galvono")).getMaxStackSize());
        assertEquals(1, new ItemStack(item("mobyglass")).getMaxStackSize());
    }

    @Test
    void mobyglassTooltipShowsTheTwoLinesOfTheLanguageFile() {
        List<String> lines = new ItemStack(item("mobyglass"))
                .getTooltipLines(Item.TooltipContext.EMPTY, MC.player, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        assertEquals(List.of("Mobyglass", "Use to peer at distant creatures",
                "Shows their health, armor, effects and gear"), lines);
    }

    @Test
    void zoomAppliesOnlyWhileAPeeringItemIsInUse() {
        MC.setLevel(new Level());
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("mobyglass")));
        assertEquals(70.0, fov());
        item("mobyglass").use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        assertEquals(7.0, fov(), 1e-9);
        MC.player.stopUsingItem();
        assertEquals(70.0, fov());
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("galvono")));
        MC.player.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(70.0, fov());
    }

    private static double fov() {
        MC.gameRenderer.render(DeltaTracker.ONE);
        return MC.gameRenderer.fov;
    }
}
