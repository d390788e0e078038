// Stand-in for Minecraft: one process is client and integrated server, in one level.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public Level level;
    public ServerPlayer player;

    /** Starts the game on first use: the mods' main, then client entrypoints. */
    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
            instance.setLevel(new Level());
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient);
        }
        return instance;
    }

    /** Joins a level with a new player. */
    public void setLevel(Level level) {
        this.level = level;
        player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Dev"));
        level.addFreshEntity(player);
    }

    /** One game tick: the level, then the payloads in flight to the server and back to the client. */
    public void tick() {
        level.tick();
        PayloadTypeRegistry.playC2S().deliver();
        PayloadTypeRegistry.playS2C().deliver();
    }
}
