/*
 * Draws a HUD layer only while the local player is actively using an AbstractPeeringItem and the
 * GUI is not hidden. Each frame it blacks out the screen outside a centred diamond and draws the
 * spyglass scope texture rotated 45° inside it. It then picks the entity under the crosshair
 * within the item's inspection range. For living targets it asks EffectCache for a rate-limited
 * refresh and reads whatever effects are cached, so the panel can show the previous list until the
 * server answers. EntityInspector turns the target and those effects into text, which the panel
 * draws top-left in a box sized to its widest row.
 */
package org.galvono.galvono.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.galvono.galvono.item.AbstractPeeringItem;
import org.galvono.galvono.network.EffectSnapshot;
import org.galvono.galvono.util.EntityInspector;

/**
 * Client-side HUD overlay shown while the player is using a peering item.
 *
 * Renders a dark mask over everything outside a 45°-rotated square — a diamond — draws the
 * spyglass scope texture rotated inside it, and shows the targeted entity's info panel.
 */
public final class GalvonoOverlay implements LayeredDraw.Layer {

    /**
     * The only instance, since the constructor is private; it holds no state, so one instance
     * serves every frame.
     */
    public static final GalvonoOverlay INSTANCE = new GalvonoOverlay();

    private static final ResourceLocation HEART_ICON =
            ResourceLocation.fromNamespaceAndPath("galvono", "textures/gui/heart.png");
    private static final ResourceLocation ARMOR_ICON =
            ResourceLocation.fromNamespaceAndPath("galvono", "textures/gui/armor.png");
    /**
     * Icons are blitted at 12x12 with a 12x12 texture size, so each icon image is drawn whole at
     * this size.
     */
    private static final int ICON_SIZE = 12;

    private static final ResourceLocation SPYGLASS_SCOPE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/spyglass_scope.png");
    /**
     * The scope texture is sampled as a 256x256 image and drawn whole; the pose scale maps those
     * 256 units onto the on-screen square.
     */
    private static final int SPYGLASS_TEXTURE_SIZE = 256;

    /** Diamond circumradius as a fraction of the shorter screen axis. */
    private static final float DIAMOND_RADIUS_FRACTION = 0.42F;

    /**
     * Fully opaque black, so nothing of the world shows outside the diamond.
     */
    private static final int MASK_COLOR = 0xFF000000;

    // Panel layout.
    private static final int ROW_HEIGHT = 14;
    private static final int ICON_GAP = 4;
    private static final int PANEL_MARGIN = 8;
    private static final int PADDING_X = 6;
    private static final int PADDING_Y = 5;
    /**
     * The high alpha byte 0xB0 makes the panel background a see-through black.
     */
    private static final int BACKGROUND_COLOR = 0xB0000000;
    private static final int BORDER_COLOR = 0x60DEB23E;

    private GalvonoOverlay() {}

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();
        // The partial tick feeds the eye position and view vector, so targeting follows the
        // interpolated camera between game ticks.
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(true);

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.options.hideGui) {
            return;
        }

        AbstractPeeringItem peeringItem = getPeeringItem(player);
        if (peeringItem == null) {
            return;
        }

        // The mask is drawn before the target lookup, so the scope appears even when nothing is
        // targeted.
        renderScopeMask(guiGraphics, screenWidth, screenHeight);

        Entity target = findTargetedEntity(player, partialTick, peeringItem.getInspectionRange());
        if (target == null) {
            return;
        }

        List<EffectSnapshot> knownEffects = List.of();
        // Only living entities get effect requests; others pass an empty list. requestIfStale runs
        // before get, so on first sight get returns the empty list stored with the new timer until
        // the server replies.
        if (target instanceof LivingEntity) {
            EffectCache.requestIfStale(target.getId());
            knownEffects = EffectCache.get(target.getId());
        }
        EntityInspector.Result info = EntityInspector.describe(target, knownEffects);

        renderPanel(guiGraphics, mc.font, info, screenWidth, screenHeight);
    }

    /**
     * Covers everything outside a 45°-rotated square of circumradius {@code r} centred on the
     * screen, then draws the spyglass scope texture rotated 45° around the screen centre.
     */
    private void renderScopeMask(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        float cx = screenWidth / 2.0F;
        float cy = screenHeight / 2.0F;
        // At a 854x480 GUI, r = 480 * 0.42 = 201.6, centred on (427, 240).
        float r = Math.min(screenWidth, screenHeight) * DIAMOND_RADIUS_FRACTION;

        // Paint the outside of the diamond row by row. Rows beyond the diamond are filled fully;
        // otherwise the diamond spans (r - dy) either side of the centre, and the slivers left
        // and right of it are filled.
        for (int y = 0; y < screenHeight; y++) {
            // Adding 0.5 measures from the row's centre. With cy = 240 and r = 201.6, row 0 gives
            // dy = 239.5, which is at least r, so the whole row is filled; row 240 gives dy = 0.5,
            // halfWidth = 201.1, left = round(225.9) = 226 and right = round(628.1) = 628.
            float dy = Math.abs(y + 0.5F - cy);
            if (dy >= r) {
                guiGraphics.fill(0, y, screenWidth, y + 1, MASK_COLOR);
                continue;
            }
            float halfWidth = r - dy;
            int left = Math.round(cx - halfWidth);
            int right = Math.round(cx + halfWidth);
            // When the diamond reaches a screen edge the sliver has no width, and these checks
            // skip that fill.
            if (left > 0) {
                guiGraphics.fill(0, y, left, y + 1, MASK_COLOR);
            }
            if (right < screenWidth) {
                guiGraphics.fill(right, y, screenWidth, y + 1, MASK_COLOR);
            }
        }

        // Draw the spyglass scope texture scaled to a square of side r * 1.5, rotated 45° around
        // the screen centre.
        float squareSize = r * 1.5F;
        // Continuing the 854x480 example, squareSize = 302.4 and scale = 302.4 / 256 ≈ 1.18.
        float scale = squareSize / SPYGLASS_TEXTURE_SIZE;

        // Blending lets the texture's transparent parts show the world through the diamond.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Push and pop keep the translate, rotate and scale local to this blit, so the panel drawn
        // later is unaffected.
        guiGraphics.pose().pushPose();
        // Transforms apply to vertices in reverse order: the texture is first shifted so its
        // centre sits at the origin, then scaled, rotated 45°, and finally moved to the screen
        // centre.
        guiGraphics.pose().translate(cx, cy, 0.0F);
        guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees(45.0F));
        guiGraphics.pose().scale(scale, scale, 1.0F);
        guiGraphics.pose().translate(-SPYGLASS_TEXTURE_SIZE / 2.0F, -SPYGLASS_TEXTURE_SIZE / 2.0F, 0.0F);
        guiGraphics.blit(SPYGLASS_SCOPE_TEXTURE, 0, 0, 0.0F, 0.0F, SPYGLASS_TEXTURE_SIZE, SPYGLASS_TEXTURE_SIZE,
                SPYGLASS_TEXTURE_SIZE, SPYGLASS_TEXTURE_SIZE);
        guiGraphics.pose().popPose();
        RenderSystem.disableBlend();
    }

    /**
     * Builds rows in a fixed order: name and subtitle always, heart and armor rows together only
     * when the target has vitals, an "Effects:" header only when there are effect lines, and
     * equipment only when that line is non-null.
     */
    private void renderPanel(GuiGraphics guiGraphics, Font font, EntityInspector.Result info, int screenWidth, int screenHeight) {
        List<Row> rows = new ArrayList<>();
        rows.add(new Row(null, info.nameLine()));
        rows.add(new Row(null, info.subtitleLine()));
        if (info.hasVitals()) {
            rows.add(new Row(HEART_ICON, colored(info.healthValue(), info.healthColor())));
            rows.add(new Row(ARMOR_ICON, colored(info.armorValue(), ChatFormatting.GRAY)));
        }
        if (!info.effectLines().isEmpty()) {
            rows.add(new Row(null, Component.literal("Effects:").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)));
            for (Component effectLine : info.effectLines()) {
                rows.add(new Row(null, effectLine));
            }
        }
        if (info.equipmentLine() != null) {
            rows.add(new Row(null, info.equipmentLine()));
        }

        // A row's width is its text width plus ICON_SIZE + ICON_GAP when it has an icon; for
        // example, 30 pixels of text with an icon gives 30 + 12 + 4 = 46.
        int contentWidth = 0;
        for (Row row : rows) {
            int width = font.width(row.text());
            if (row.icon() != null) {
                width += ICON_SIZE + ICON_GAP;
            }
            contentWidth = Math.max(contentWidth, width);
        }
        // With five rows, the panel height is 5 * 14 + 5 * 2 = 80; the width adds 6 pixels of
        // padding on each side.
        int panelWidth = contentWidth + PADDING_X * 2;
        int panelHeight = rows.size() * ROW_HEIGHT + PADDING_Y * 2;

        // Top-left placement.
        int x = PANEL_MARGIN;
        int y = PANEL_MARGIN;

        guiGraphics.fill(x, y, x + panelWidth, y + panelHeight, BACKGROUND_COLOR);
        // Only the top and bottom edges get a 1-pixel border line; the sides have none.
        guiGraphics.fill(x, y, x + panelWidth, y + 1, BORDER_COLOR);
        guiGraphics.fill(x, y + panelHeight - 1, x + panelWidth, y + panelHeight, BORDER_COLOR);

        int rowTop = y + PADDING_Y;
        int textX = x + PADDING_X;
        for (Row row : rows) {
            if (row.icon() != null) {
                // Icons are vertically centred in the 14-pixel row, offset by (14 - 12) / 2 = 1;
                // text is centred the same way using the font's line height.
                guiGraphics.blit(row.icon(), textX, rowTop + (ROW_HEIGHT - ICON_SIZE) / 2, 0.0F, 0.0F,
                        ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
                guiGraphics.drawString(font, row.text(), textX + ICON_SIZE + ICON_GAP, rowTop + (ROW_HEIGHT - font.lineHeight) / 2, 0xFFFFFF);
            } else {
                guiGraphics.drawString(font, row.text(), textX, rowTop + (ROW_HEIGHT - font.lineHeight) / 2, 0xFFFFFF);
            }
            rowTop += ROW_HEIGHT;
        }
    }

    private static MutableComponent colored(Component base, ChatFormatting color) {
        // Copying first means the style is applied to a new component, not to the one held in the
        // inspector result.
        return base.copy().withStyle(color);
    }

    /**
     * A null icon means a text-only row, drawn at the left padding with no icon gap.
     */
    private record Row(@Nullable ResourceLocation icon, Component text) {
    }

    /** Returns the peering item the player is actively using, or null if none. */
    @Nullable
    private AbstractPeeringItem getPeeringItem(Player player) {
        // The overlay shows only during active use, not merely while the item is held.
        if (!player.isUsingItem()) {
            return null;
        }
        if (player.getUseItem().getItem() instanceof AbstractPeeringItem item) {
            return item;
        }
        return null;
    }

    /**
     * Resolves the entity under the player's crosshair within {@code maxDistance}: first
     * ray-traces the blocks (so a wall hides a target behind it), then finds the
     * nearest pickable entity closer than that block hit.
     */
    @Nullable
    private Entity findTargetedEntity(Player player, float partialTick, double maxDistance) {
        Level level = player.level();
        Vec3 eyePos = player.getEyePosition(partialTick);
        Vec3 viewVec = player.getViewVector(partialTick);
        // The view vector is scaled by maxDistance, so with the Mobyglass the ray runs 64 blocks
        // from the eye.
        Vec3 endVec = eyePos.add(viewVec.scale(maxDistance));

        // Block hit bounds the entity search: an entity behind a wall is not targetable.
        BlockHitResult blockHit = level.clip(
                new ClipContext(eyePos, endVec, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // The block hit distance, or the full range on a miss, is the limit an entity must be
        // strictly nearer than; fluids are ignored by the clip, so they do not stop the ray.
        double closestDistance = blockHit.getType() != HitResult.Type.MISS
                ? eyePos.distanceTo(blockHit.getLocation())
                : maxDistance;

        // The player's box grown by maxDistance on every side encloses the whole ray; candidates
        // inside it must still pass the ray test below.
        AABB searchArea = player.getBoundingBox().inflate(maxDistance);
        Entity closest = null;
        // The player is passed as the excluded entity, so the user is never its own target;
        // spectators and non-pickable entities are skipped.
        for (Entity candidate : level.getEntities(player, searchArea,
                e -> e.isPickable() && !e.isSpectator())) {
            // Growing each box by its pick radius makes the ray test match the entity's pickable
            // area.
            AABB box = candidate.getBoundingBox().inflate(candidate.getPickRadius());
            Optional<Vec3> hit = box.clip(eyePos, endVec);
            if (hit.isPresent()) {
                double distance = eyePos.distanceTo(hit.get());
                // The strict comparison keeps the nearest hit; on an exact tie the candidate found
                // first stays.
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = candidate;
                }
            }
        }
        return closest;
    }
}
