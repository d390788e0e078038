// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.*;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;

    /**
     * No spawn position or rotation, unlike Minecraft.
     */
    protected Player(net.minecraft.world.level.Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() { return gameProfile; }
}
