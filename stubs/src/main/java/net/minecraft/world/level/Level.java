// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;

    public long getGameTime() { return gameTime; }
    /**
     * Always accepts, unlike Minecraft, whose server level rejects a duplicate entity.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Entity getEntity(int id) { return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return blocks.put(pos, state) != state; }

    public void tick() { gameTime++; }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(area) && predicate.test(e)).toList();
    }

    /** The nearest full block the segment enters, or a miss at its end. */
    public BlockHitResult clip(ClipContext context) {
        BlockHitResult nearest = new BlockHitResult(context.getTo(), null);
        for (BlockPos pos : blocks.keySet()) {
            Optional<Vec3> hit = new AABB(pos).clip(context.getFrom(), context.getTo());
            if (hit.isPresent() && hit.get().distanceTo(context.getFrom()) < nearest.getLocation().distanceTo(context.getFrom())) {
                nearest = new BlockHitResult(hit.get(), pos);
            }
        }
        return nearest;
    }
}
