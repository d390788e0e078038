package org.galvono.galvono.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galvono.galvono.item.GalvonoItem;
import org.galvono.galvono.item.MobyglassItem;

/**
 * Entries are built only when ITEMS runs its registration. The "galvono" namespace gives the
 * item ids under that namespace.
 */
public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "galvono");

    /**
     * stacksTo(1) keeps each item unstackable. The same applies to the mobyglass.
     */
    public static final RegistryObject<Item> GALVONO = ITEMS.register("galvono",
            () -> new GalvonoItem(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> MOBYGLASS = ITEMS.register("mobyglass",
            () -> new MobyglassItem(new Item.Properties().stacksTo(1)));

    private ModItems() {
    }
}
