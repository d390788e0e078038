// Stand-in for Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;

/**
 * Skips Minecraft's Animal superclass.
 */
public class Pig extends LivingEntity {
    public Pig(EntityType<? extends Pig> type, net.minecraft.world.level.Level level) { super(type, level); }
}
