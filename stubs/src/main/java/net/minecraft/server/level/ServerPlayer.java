// Stand-in for Minecraft's ServerPlayer, also the client's player.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer(Level level, com.mojang.authlib.GameProfile gameProfile) { super(level, gameProfile); }
    public Level serverLevel() { return level(); }
}
