/*
 * Adds nothing to Item; all behaviour comes from the given Properties.
 */
package org.galvono.galvono.item;

import net.minecraft.world.item.Item;

public class GalvonoItem extends Item {

    public GalvonoItem(Properties properties) {
        super(properties);
    }
}
