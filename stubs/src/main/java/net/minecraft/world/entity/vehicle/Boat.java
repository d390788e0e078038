// Stand-in for Minecraft's Boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;

public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, net.minecraft.world.level.Level level) { super(type, level); }
    /**
     * Ignores removal, unlike Minecraft.
     */
    public boolean isPickable() { return true; }
}
