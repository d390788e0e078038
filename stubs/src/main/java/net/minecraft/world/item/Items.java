// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item IRON_SWORD = register("iron_sword");
    public static final Item IRON_HELMET = register("iron_helmet");

    private static Item register(String name) {
        // No durability, unlike Minecraft's sword and helmet.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(1)));
    }
}
