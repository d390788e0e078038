// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;

/**
 * Skips Minecraft's Monster superclass.
 */
public class Zombie extends LivingEntity implements Enemy {
    public Zombie(EntityType<? extends Zombie> type, net.minecraft.world.level.Level level) { super(type, level); }
}
