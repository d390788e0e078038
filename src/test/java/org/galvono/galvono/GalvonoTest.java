/*
 * Checks the mod through what a frame draws and what the payload registries count. Before each
 * test, the shared Minecraft joins a fresh level with a new player, who holds the Mobyglass and
 * starts using it. Helpers place entities and aim at an entity's eyes to read the panel rows. The
 * static Minecraft and the registries' sent counters carry over between tests, so tests compare
 * counts against a snapshot taken first.
 */
package org.galvono.galvono;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.galvono.galvono.client.EffectCache;
import org.galvono.galvono.item.*;
import org.galvono.galvono.network.*;
import org.galvono.galvono.util.EntityInspector;
import org.junit.jupiter.api.*;

class GalvonoTest {
    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * Must follow MC: creating Minecraft runs the entrypoints that register the items, so swapping
     * the two would look the Mobyglass up before it is registered.
     */
    private static final Item MOBYGLASS = item("mobyglass");
    private Level level;

    private static Item item(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("galvono", name));
    }

    @BeforeEach
    void peerThroughTheMobyglass() {
        // MC outlives each test, so the option that one test turns on is reset here.
        MC.options.hideGui = false;
        // setLevel also makes a new player, so neither a held item nor a use in progress carries
        // over.
        MC.setLevel(level = new Level());
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MOBYGLASS));
        MOBYGLASS.use(level, MC.player, InteractionHand.MAIN_HAND);
    }

    private <T extends Entity> T at(T entity, double x, double z) {
        entity.setPos(x, 0, z);
        level.addFreshEntity(entity);
        return entity;
    }

    private Zombie zombie(double x, double z) {
        return at(new Zombie(EntityType.ZOMBIE, level), x, z);
    }

    private static GuiGraphics frame() {
        return MC.gameRenderer.render(DeltaTracker.ONE);
    }

    /**
     * The rows are the texts of one frame; an empty list means no panel was drawn.
     */
    private static List<String> rowsLookingAt(Entity target) {
        MC.player.lookAt(EntityAnchorArgument.Anchor.EYES, target.getEyePosition(1.0F));
        return frame().texts;
    }

    @Test
    void loadingRegistersBothItemsUnstackableWithTheMobyglassTooltip() {
        assertInstanceOf(GalvonoItem.class, item("galvono"));
        assertEquals(1, new ItemStack(item("galvono")).getMaxStackSize());
        assertInstanceOf(MobyglassItem.class, MOBYGLASS);
        assertEquals(1, new ItemStack(MOBYGLASS).getMaxStackSize());
        assertEquals(List.of("Mobyglass", "Use to peer at distant creatures", "Shows their health, armor, effects and gear"),
                new ItemStack(MOBYGLASS).getTooltipLines(Item.TooltipContext.EMPTY, MC.player, TooltipFlag.NORMAL)
                        .stream().map(Component::getString).toList());
    }

    @Test
    void zoomAndScopeOnlyWhileAPeeringItemIsUsedAndTheGuiShown() {
        GuiGraphics used = frame();
        // FOV 70, as checked once use stops, times the zoom gives 7.0, a factor of 0.1.
        assertEquals(7.0, MC.gameRenderer.fov, 1e-9);
        assertEquals("minecraft:textures/misc/spyglass_scope.png", used.blits.get(0).toString());
        assertTrue(used.fills > 0);
        // Hiding the GUI and stopping use each remove the overlay on their own.
        MC.options.hideGui = true;
        assertEquals(0, frame().fills);
        MC.player.stopUsingItem();
        MC.options.hideGui = false;
        assertEquals(0, frame().fills);
        assertEquals(70.0, MC.gameRenderer.fov);
        // The plain item in use, which is not a peering item, neither zooms nor draws.
        MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item("galvono")));
        MC.player.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(0, frame().fills);
        assertEquals(70.0, MC.gameRenderer.fov);
    }

    @Test
    void panelDescribesLivingPlayerNamedAndNonLivingTargets() {
        Zombie zombie = zombie(0, 10);
        zombie.setHealth(15);
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(8);
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        // Rows: name, owning mod, health as current / max, armor, then gear with the main hand
        // listed before the head.
        assertEquals(List.of("Zombie", "Minecraft", "15.0 / 20.0", "8", "Equipped: Iron Sword, Iron Helmet"), rowsLookingAt(zombie));
        ServerPlayer alex = at(new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Alex")), 10, 0);
        // A player gets Player in place of the mod, and no gear row when nothing is equipped.
        assertEquals(List.of("Alex", "Player", "20.0 / 20.0", "0"), rowsLookingAt(alex));
        Pig pig = at(new Pig(EntityType.PIG, level), -10, 0);
        pig.setCustomName(Component.literal("Wilbur"));
        // A custom name takes the first row, which moves the type into the second row as Pig
        // (Minecraft).
        assertEquals(List.of("Wilbur", "Pig (Minecraft)", "20.0 / 20.0", "0"), rowsLookingAt(pig));
        // A non-living entity gets only its name and its mod.
        assertEquals(List.of("Boat", "Minecraft"), rowsLookingAt(at(new Boat(EntityType.BOAT, level), 0, -10)));
    }

    @Test
    void aWallOrTheRangeHidesTheTarget() {
        // The stone sits on the line of sight to (7, 7); a target 65 blocks away is out of range,
        // while one 63 blocks away is still in range.
        level.setBlockAndUpdate(new BlockPos(3, 1, 3), Blocks.STONE.defaultBlockState());
        assertEquals(List.of(), rowsLookingAt(zombie(7, 7)));
        assertEquals(List.of(), rowsLookingAt(zombie(0, -65)));
        assertEquals("Zombie", rowsLookingAt(zombie(-63, 0)).get(0));
    }

    @Test
    void effectsAppearAfterTheServersReplyAndRequestsWaitTenTicks() {
        Zombie zombie = zombie(0, 10);
        zombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1250, 1));
        zombie.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, MobEffectInstance.INFINITE_DURATION, 0));
        int sent = PayloadTypeRegistry.playC2S().sent;
        // The first frame only sends the request; its reply arrives with the next tick.
        assertFalse(rowsLookingAt(zombie).contains("Effects:"));
        for (int tick = 1; tick < 10; tick++) {
            MC.tick();
            // 1250 ticks at 20 a second is 62.5 s, shown as 1:02; amplifier 1 shows as II, and an
            // infinite duration as ∞.
            assertTrue(rowsLookingAt(zombie).containsAll(List.of("Effects:", " • Speed II — 1:02", " • Fire Resistance I — ∞")));
        }
        // The frames during ticks one to nine sent nothing more; only the frame on the tenth tick
        // requests again.
        assertEquals(sent + 1, PayloadTypeRegistry.playC2S().sent);
        MC.tick();
        rowsLookingAt(zombie);
        assertEquals(sent + 2, PayloadTypeRegistry.playC2S().sent);
        // In a new level, a request for the same id goes out at once, without the ten-tick wait.
        MC.setLevel(new Level());
        EffectCache.requestIfStale(zombie.getId());
        assertEquals(sent + 3, PayloadTypeRegistry.playC2S().sent);
    }

    @Test
    void serverRepliesOnlyForALivingEntityInRange() {
        int replies = PayloadTypeRegistry.playS2C().sent;
        // Neither the boat, which is not living, nor the zombie 65 blocks away gets a reply after
        // delivery.
        ClientPlayNetworking.send(new RequestEntityEffectsPayload(at(new Boat(EntityType.BOAT, level), 0, 5).getId()));
        ClientPlayNetworking.send(new RequestEntityEffectsPayload(zombie(0, 65).getId()));
        MC.tick();
        assertEquals(replies, PayloadTypeRegistry.playS2C().sent);
    }

    @Test
    void effectLinesShowLevelsAndDurations() {
        // Amplifier 9 shows as X, but 10 shows as 11; 12000 ticks is 10:00, and a negative
        // duration shows as 0:00.
        assertEquals(List.of(" • Speed X — 10:00", " • Speed 11 — 0:00"), EntityInspector.describe(zombie(0, 10), List.of(
                new EffectSnapshot(MobEffects.MOVEMENT_SPEED, 9, 12000, false),
                new EffectSnapshot(MobEffects.MOVEMENT_SPEED, 10, -40, false))).effectLines()
                .stream().map(Component::getString).toList());
    }

    @Test
    void healthColourThresholdsAndArmorText() {
        Zombie zombie = zombie(0, 10);
        // With max health 20: 10.5 is green, 10 and 4.5 are yellow, and 4 is red.
        Map<Float, ChatFormatting> colours = Map.of(10.5F, ChatFormatting.GREEN, 10F, ChatFormatting.YELLOW,
                4.5F, ChatFormatting.YELLOW, 4F, ChatFormatting.RED);
        colours.forEach((health, colour) -> {
            zombie.setHealth(health);
            assertEquals(colour, EntityInspector.describe(zombie, List.of()).healthColor());
        });
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(20);
        zombie.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(8);
        // Armor shows as a whole number, followed by toughness with a decimal in brackets; with no
        // toughness, as in the panel test, only the number shows.
        assertEquals("20 (+8.0)", EntityInspector.describe(zombie, List.of()).armorValue().getString());
    }

    @Test
    void syncPayloadSurvivesItsCodecWithAnEmptyList() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        SyncEntityEffectsPayload.STREAM_CODEC.encode(buffer, new SyncEntityEffectsPayload(300, List.of()));
        assertEquals(new SyncEntityEffectsPayload(300, List.of()), SyncEntityEffectsPayload.STREAM_CODEC.decode(buffer));
        // Decoding must consume every byte the encoder wrote.
        assertEquals(0, buffer.readableBytes());
    }
}
