// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Corners are stored as given, whereas Minecraft's AABB swaps them so each min is at most its
     * max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB(BlockPos pos) { this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1); }
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment first meets the box, if it does. */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        Vec3 delta = to.subtract(from);
        double[] range = {0.0, 1.0};
        boolean hit = slab(from.x(), delta.x(), minX, maxX, range) && slab(from.y(), delta.y(), minY, maxY, range)
                && slab(from.z(), delta.z(), minZ, maxZ, range);
        return hit ? Optional.of(from.add(delta.scale(range[0]))) : Optional.empty();
    }

    private static boolean slab(double start, double delta, double min, double max, double[] range) {
        if (delta == 0) return start >= min && start <= max;
        double t1 = (min - start) / delta, t2 = (max - start) / delta;
        range[0] = Math.max(range[0], Math.min(t1, t2));
        range[1] = Math.min(range[1], Math.max(t1, t2));
        return range[0] <= range[1];
    }
}
