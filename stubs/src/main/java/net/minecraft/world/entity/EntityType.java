// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import static net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE;

/**
 * Keeps only a size per type and has no factory, so these types cannot create entities.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Boat> BOAT = register("boat", 1.375F, 0.5625F);
    public static final EntityType<Pig> PIG = register("pig", 0.9F, 0.9F);
    public static final EntityType<Player> PLAYER = register("player", 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", 0.6F, 1.95F);
    private final float width, height;

    public EntityType(float width, float height) { this.width = width; this.height = height; }

    private static <T extends Entity> EntityType<T> register(String name, float width, float height) {
        return Registry.register(ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(width, height));
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Component getDescription() { return Component.translatable(ENTITY_TYPE.getKey(this).toLanguageKey("entity")); }
}
