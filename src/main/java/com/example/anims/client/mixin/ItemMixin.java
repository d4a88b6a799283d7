/*
 * Starts and stops the player's eating and drinking animation states when an item is used. Each
 * inject runs at the head of an Item method without cancelling, so the item's own behavior then
 * follows unchanged. The use hook starts the eating state with the player's f_19797_ and zeroes
 * the eating timer, while useOn and releaseUsing call m_216973_ on the states. The casts require
 * every Player passed in to implement PlayerEntityAccessor.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemMixin {
    @Inject(
            method = "use",
            remap = true,
            at = @At("HEAD")
    )
    private void caUse(Level level, Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack itemStack = player.m_21120_(interactionHand);

        // The stack must pass m_41614_, and then either the food data's m_38721_ or m_36391_ on
        // the food properties' m_38747_ must hold. Because this runs at the head, it fires before
        // the item decides its own result.
        if (itemStack.m_41614_() && (player.m_36324_().m_38721_()
                || player.m_36391_(itemStack.getFoodProperties(player).m_38747_()))) {

            ((PlayerEntityAccessor)player).getEatingAnimationState().m_216977_(player.f_19797_);
            ((PlayerEntityAccessor) player).setEatingTimer(0);
        }
    }

    @Inject(
            method = "useOn",
            remap = true,
            at = @At("HEAD")
    )
    private void caUseOn(UseOnContext useOnContext, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack itemStack = useOnContext.m_43722_();
        Player player = useOnContext.m_43723_();
        // A use-on context can lack a player, in which case neither state is touched.
        if (player != null) {
            if (itemStack.m_41780_() == UseAnim.DRINK) {
                ((PlayerEntityAccessor)player).getDrinkingAnimationState().m_216973_();
            }

            // Uses the same food test as the use hook, but here it calls m_216973_ rather than
            // starting the state.
            if (itemStack.m_41614_() && (player.m_36324_().m_38721_()
                    || player.m_36391_(itemStack.getFoodProperties(player).m_38747_()))) {

                ((PlayerEntityAccessor)player).getEatingAnimationState().m_216973_();
            }
        }
    }

    @Inject(
            method = "releaseUsing",
            remap = true,
            at = @At("HEAD"),
            cancellable = false
    )
    private void caReleaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft, CallbackInfo ci) {
        // For players only, both states get m_216973_, whatever the item's use animation is.
        if (livingEntity instanceof Player player) {
            ((PlayerEntityAccessor)player).getDrinkingAnimationState().m_216973_();
            ((PlayerEntityAccessor)player).getEatingAnimationState().m_216973_();
        }
    }
}
