/*
 * Starts the drinking animation state at the head of ItemUtils.startUsingInstantly when the stack
 * in the used hand has the DRINK use animation, stamping it with the player's f_19797_ and zeroing
 * the drinking timer. Like the use hook in ItemMixin, it runs before the original method body and
 * never cancels, so the item's normal use still follows. Stacks with any other use animation leave
 * the state alone.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemUtils.class)
public abstract class ItemUtilsMixin {
    @Inject(
            method = "startUsingInstantly",
            remap = true,
            at = @At(
                    value = "HEAD"
            )
    )
    private static void caStartUsingInstantly(Level level, Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if (itemStack.m_41780_() == UseAnim.DRINK && player != null) {
            ((PlayerEntityAccessor)player).getDrinkingAnimationState().m_216977_(player.f_19797_);
            ((PlayerEntityAccessor) player).setDrinkingTimer(0);
        }
    }
}
