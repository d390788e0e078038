// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, BlockPos blockPos) { super(location); this.blockPos = blockPos; }
    /**
     * A null position means MISS in this stub, whereas Minecraft keeps a separate miss flag.
     */
    public Type getType() { return blockPos == null ? Type.MISS : Type.BLOCK; }
}
