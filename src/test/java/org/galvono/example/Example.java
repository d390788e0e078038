/*
 * Drives the mod end to end and prints what it shows: the Mobyglass tooltip, the frame before and
 * while it is used, and, for each of six targets, the panel rows after aiming and three ticks
 * together with the effect requests sent. Last come the frame with the GUI hidden and the frame
 * after use stops. Every step shares the static Minecraft instance, its level and its player.
 */
package org.galvono.example;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

/** Does the host's part: starts the stand-in game with the mod loaded and peers through the Mobyglass. */
public final class Example {
    /**
     * Creating the instance starts the game and runs the mods' entrypoints, so the items exist
     * before main looks the Mobyglass up.
     */
    private static final Minecraft MC = Minecraft.getInstance();

    public static void main(String[] args) {
        Item mobyglass = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("galvono", "mobyglass"));
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(mobyglass));
        new ItemStack(mobyglass).getTooltipLines(Item.TooltipContext.EMPTY, MC.player, TooltipFlag.NORMAL)
                .forEach(line -> System.out.println("tooltip: " + line.getString()));
        System.out.println("held: " + frame());
        // Using it turns on the zoom and the scope; the tests expect FOV 70 to become 7.0.
        mobyglass.use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        System.out.println("used: " + frame());

        Zombie zombie = at(new Zombie(EntityType.ZOMBIE, MC.level), 0, 10);
        zombie.setHealth(15);
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(7);
        zombie.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(2);
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        zombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1800, 1));
        zombie.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, MobEffectInstance.INFINITE_DURATION, 0));
        Pig pig = at(new Pig(EntityType.PIG, MC.level), -10, 0);
        pig.setCustomName(Component.literal("Wilbur"));
        // This block sits on the line from the player to the zombie placed at (7, 7), so that
        // target should show no panel.
        MC.level.setBlockAndUpdate(new BlockPos(3, 1, 3), Blocks.STONE.defaultBlockState());
        Entity[] targets = {zombie, pig, at(new ServerPlayer(MC.level, new GameProfile(UUID.randomUUID(), "Alex")), 10, 0),
                at(new Boat(EntityType.BOAT, MC.level), 0, -10), at(new Zombie(EntityType.ZOMBIE, MC.level), 7, 7),
                at(new Zombie(EntityType.ZOMBIE, MC.level), -57, -57)};
        String[] names = {"armored zombie", "named pig", "player", "boat", "zombie behind a wall", "zombie 80 blocks away"};
        for (int i = 0; i < targets.length; i++) {
            MC.player.lookAt(EntityAnchorArgument.Anchor.EYES, targets[i].getEyePosition(1.0F));
            // Counter snapshot: the difference after the ticks is the number of effect requests
            // made for this target.
            int sent = PayloadTypeRegistry.playC2S().sent;
            for (int tick = 0; tick < 3; tick++) {
                // Rendering before each tick lets the panel queue a request, which the tick then
                // delivers to the server, and the tick also carries the reply back.
                frame();
                MC.tick();
            }
            List<String> rows = MC.gameRenderer.render(DeltaTracker.ONE).texts;
            System.out.println(names[i] + ": " + (rows.isEmpty() ? "no panel" : String.join(" | ", rows))
                    + " (effect requests: " + (PayloadTypeRegistry.playC2S().sent - sent) + ")");
        }
        // With the GUI hidden, the tests expect nothing to be filled.
        MC.options.hideGui = true;
        System.out.println("used, GUI hidden: " + frame());
        MC.options.hideGui = false;
        // After use stops, the tests expect FOV 70 and no overlay.
        MC.player.stopUsingItem();
        System.out.println("after use: " + frame());
    }

    /**
     * Places the entity at height 0 and adds it to the shared level; returning the entity lets the
     * calls be nested.
     */
    private static <T extends Entity> T at(T entity, double x, double z) {
        entity.setPos(x, 0, z);
        MC.level.addFreshEntity(entity);
        return entity;
    }

    private static String frame() {
        GuiGraphics gui = MC.gameRenderer.render(DeltaTracker.ONE);
        boolean drawn = gui.fills + gui.blits.size() + gui.texts.size() > 0;
        return "FOV " + MC.gameRenderer.fov + ", " + (drawn ? "overlay drawn" : "nothing drawn");
    }
}
