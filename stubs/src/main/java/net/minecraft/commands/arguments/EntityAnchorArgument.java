// Stand-in for Minecraft's EntityAnchorArgument.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 apply(Entity entity) { return this == EYES ? entity.getEyePosition(1.0F) : entity.position(); }
    }
}
