/*
 * Turns an entity into display-ready text components and colours for a scanner. It draws nothing.
 * describe always builds a name line and a subtitle. Health, armor, effect and equipment data are
 * filled in only for living entities. The effects come from the caller's snapshots, not from the
 * entity itself. All state is the two constant arrays.
 */
package org.galvono.galvono.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.galvono.galvono.network.EffectSnapshot;

/**
 * Builds the data a scanner display shows for an entity. Pure data, no drawing.
 */
public final class EntityInspector {

    /**
     * Indexed by level minus one, so only levels 1 to 10 get numerals.
     */
    private static final String[] ROMAN_NUMERALS = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    /**
     * This order sets the order of names in the equipment line: both hands first, then armor from
     * head to feet.
     */
    private static final EquipmentSlot[] DISPLAY_SLOTS = {
            EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.HEAD,
            EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private EntityInspector() {
    }

    /** Everything a scanner display needs to show for one entity. */
    public record Result(
            Component nameLine,
            Component subtitleLine,
            boolean hasVitals,
            Component healthValue,
            ChatFormatting healthColor,
            Component armorValue,
            List<Component> effectLines,
            @Nullable Component equipmentLine) {
    }

    /**
     * knownEffects is read only when the target is a LivingEntity. For any other entity it is
     * ignored.
     */
    public static Result describe(Entity target, List<EffectSnapshot> knownEffects) {
        ChatFormatting nameColor = nameColorFor(target);
        Component nameLine;
        Component subtitleLine;

        if (target instanceof Player player) {
            // Players always show their profile name, even if a custom name is set.
            nameLine = line(player.getGameProfile().getName(), nameColor, ChatFormatting.BOLD);
            subtitleLine = line("Player", ChatFormatting.GRAY, ChatFormatting.ITALIC);
        } else {
            // If the type has no registry key, namespaceOf falls back to "minecraft".
            String namespace = namespaceOf(BuiltInRegistries.ENTITY_TYPE.getKey(target.getType()));
            String modName = ModUtils.modNameFromNamespace(namespace);
            String typeName = target.getType().getDescription().getString();
            // A named entity shows its custom name as the title and "Type (Mod)" below it.
            // Otherwise the type name is the title and the mod name alone is the subtitle.
            if (target.hasCustomName()) {
                nameLine = line(target.getCustomName().getString(), nameColor, ChatFormatting.BOLD);
                subtitleLine = line(typeName + " (" + modName + ")", ChatFormatting.GRAY, ChatFormatting.ITALIC);
            } else {
                nameLine = line(typeName, nameColor, ChatFormatting.BOLD);
                subtitleLine = line(modName, ChatFormatting.GRAY, ChatFormatting.ITALIC);
            }
        }

        if (target instanceof LivingEntity living) {
            // Negative health is shown as 0.0.
            float health = Math.max(living.getHealth(), 0F);
            float maxHealth = living.getMaxHealth();
            // The thresholds are fractions of max health. With max 20, health 11 is green, health
            // 5 is yellow (above 4), and health 4 is red.
            ChatFormatting healthColor = health > maxHealth * 0.5F ? ChatFormatting.GREEN
                    : health > maxHealth * 0.2F ? ChatFormatting.YELLOW : ChatFormatting.RED;
            // This gives one decimal each, such as "12.5 / 20.0". String.format uses the default
            // locale, so the decimal separator can vary.
            Component healthValue = Component.literal(String.format("%.1f / %.1f", health, maxHealth));

            double armor = living.getAttributeValue(Attributes.ARMOR);
            double toughness = living.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
            // Toughness is appended only when it is positive. Armor 20 with toughness 8 gives "20
            // (+8.0)". Armor is rounded to a whole number.
            String armorText = toughness > 0
                    ? String.format("%.0f (+%.1f)", armor, toughness)
                    : String.format("%.0f", armor);
            Component armorValue = Component.literal(armorText);

            return new Result(nameLine, subtitleLine, true, healthValue, healthColor,
                    armorValue, effectLines(knownEffects), equipmentLine(living));
        }

        // A non-living entity gets hasVitals false, empty placeholders, white as the health
        // colour, no effects and a null equipment line.
        return new Result(nameLine, subtitleLine, false, Component.empty(), ChatFormatting.WHITE,
                Component.empty(), Collections.emptyList(), null);
    }

    private static ChatFormatting nameColorFor(Entity target) {
        if (target instanceof Player) {
            return ChatFormatting.AQUA;
        }
        // Anything that is not a Player or an Enemy is shown in green.
        if (target instanceof Enemy) {
            return ChatFormatting.RED;
        }
        return ChatFormatting.GREEN;
    }

    private static List<Component> effectLines(List<EffectSnapshot> knownEffects) {
        if (knownEffects.isEmpty()) {
            // The shared immutable empty list is returned, so callers must not add to it.
            return Collections.emptyList();
        }
        List<Component> lines = new ArrayList<>();
        for (EffectSnapshot snapshot : knownEffects) {
            // An unkeyed holder counts as "minecraft", which suppresses the mod tag below.
            String namespace = snapshot.effect().unwrapKey()
                    .map(key -> key.location().getNamespace())
                    .orElse("minecraft");
            // The amplifier is zero-based. Amplifier 0 gives "I", and amplifier 11 gives level 12,
            // which is shown as "12".
            int level = snapshot.amplifier() + 1;
            String levelText = level <= ROMAN_NUMERALS.length ? ROMAN_NUMERALS[level - 1] : String.valueOf(level);
            // The infinite flag takes precedence over the tick count.
            String durationText = snapshot.infinite() ? "∞" : formatDuration(snapshot.durationTicks());
            String text = " • " + snapshot.effect().value().getDisplayName().getString()
                    + " " + levelText + " — " + durationText;
            MutableComponent component = Component.literal(text)
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(snapshot.effect().value().getColor())));
            // Only effects outside the "minecraft" namespace get a dark gray mod tag appended.
            if (!"minecraft".equals(namespace)) {
                component.append(line(" [" + ModUtils.modNameFromNamespace(namespace) + "]",
                        ChatFormatting.DARK_GRAY));
            }
            lines.add(component);
        }
        return lines;
    }

    @Nullable
    private static Component equipmentLine(LivingEntity living) {
        List<String> pieces = new ArrayList<>();
        for (EquipmentSlot slot : DISPLAY_SLOTS) {
            ItemStack stack = living.getItemBySlot(slot);
            if (!stack.isEmpty()) {
                pieces.add(stack.getHoverName().getString());
            }
        }
        // Returns null rather than an empty line when all six slots are empty.
        return pieces.isEmpty() ? null
                : line("Equipped: " + String.join(", ", pieces), ChatFormatting.DARK_AQUA);
    }

    private static String namespaceOf(@Nullable ResourceLocation key) {
        return key != null ? key.getNamespace() : "minecraft";
    }

    private static String formatDuration(int ticks) {
        // 20 ticks per second; negative durations show as 0:00.
        int seconds = Math.max(ticks, 0) / 20;
        // Integer division drops partial seconds. 1250 ticks becomes 62 seconds, shown as "1:02",
        // and 39 ticks becomes "0:01".
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    private static MutableComponent line(String text, ChatFormatting... formatting) {
        return Component.literal(text).withStyle(formatting);
    }
}
