package org.galvono.galvono.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** An item that is looked through like the spyglass while it is used. */
public abstract class AbstractPeeringItem extends Item {

    /** Same as the spyglass, in ticks. */
    private static final int USE_DURATION = 1200;

    protected AbstractPeeringItem(Properties properties) {
        super(properties);
    }

    /** Multiplies the field of view while the item is in use. */
    public abstract double getZoomFactor();

    /** How far, in blocks, a target can be inspected. */
    public abstract double getInspectionRange();

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPYGLASS;
    }
}
