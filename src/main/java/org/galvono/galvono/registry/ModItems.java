package org.galvono.galvono.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.galvono.galvono.item.GalvonoItem;
import org.galvono.galvono.item.MobyglassItem;

/**
 * Entries are built and registered when this class loads, which initialize() triggers. The
 * "galvono" namespace gives the item ids under that namespace.
 */
public final class ModItems {
    /**
     * stacksTo(1) keeps each item unstackable. The same applies to the mobyglass.
     */
    public static final Item GALVONO = register("galvono",
            new GalvonoItem(new Item.Properties().stacksTo(1)));

    public static final Item MOBYGLASS = register("mobyglass",
            new MobyglassItem(new Item.Properties().stacksTo(1)));

    private ModItems() {
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("galvono", name), item);
    }

    public static void initialize() {
    }
}
