// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private Component customName;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    /**
     * Always height times 0.85, so a player's eyes sit at 1.53 here, unlike Minecraft's 1.62.
     */
    public Vec3 getEyePosition(float partialTick) { return position.add(0, type.getHeight() * 0.85, 0); }
    public double distanceToSqr(Entity entity) { return position.distanceToSqr(entity.position); }
    public boolean isPickable() { return false; }
    public boolean isSpectator() { return false; }
    public float getPickRadius() { return 0.0F; }
    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(position.x() - half, position.y(), position.z() - half,
                position.x() + half, position.y() + type.getHeight(), position.z() + half);
    }

    /** yRot 0 faces +z and 90 faces -x; xRot 90 faces down. */
    public Vec3 getViewVector(float partialTick) {
        // Ignores partialTick, unlike Minecraft, which interpolates from the previous tick's
        // rotation.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 delta = target.subtract(anchor.apply(this));
        xRot = (float) -Math.toDegrees(Math.atan2(delta.y(), Math.hypot(delta.x(), delta.z())));
        yRot = (float) Math.toDegrees(Math.atan2(delta.z(), delta.x())) - 90.0F;
    }
}
