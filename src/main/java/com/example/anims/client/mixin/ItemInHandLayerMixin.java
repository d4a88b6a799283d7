/*
 * Takes over the drawing of held items for players whose second attack animation state returns
 * true from m_216984_, and hides held items under a game-options condition. The inject cancels the
 * layer's renderArmWithItem and, in the attack case, draws the stack itself through the shadowed
 * f_234844_ at a fixed offset from the arm. Empty stacks, and entities lacking either accessor
 * interface, pass through to the original method.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.LivingEntityAccessor;
import com.example.anims.client.utils.PlayerEntityAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandLayer.class)
public abstract class ItemInHandLayerMixin<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    @Shadow @Final private ItemInHandRenderer f_234844_;

    public ItemInHandLayerMixin(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Inject(
            method = "renderArmWithItem",
            remap = true,
            at = @At("HEAD"),
            cancellable = true
    )
    public void caRenderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext itemDisplayContext, HumanoidArm humanoidArm, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, CallbackInfo ci) {
        if (!itemStack.m_41619_() && livingEntity instanceof PlayerEntityAccessor && livingEntity instanceof LivingEntityAccessor) {
            if (((PlayerEntityAccessor) livingEntity).getAttackAnimation2State().m_216984_()) {
                // When both option checks hold, nothing is drawn for this stack.
                if (Minecraft.m_91087_().f_91066_.f_92062_ && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_()) {
                    ci.cancel();
                } else {
                    ci.cancel();
                    // Opens a block on poseStack that is closed by m_85849_ after rendering;
                    // inside it, the parent model's m_6002_ places poseStack at the given arm
                    // before the fixed rotation and offset are applied.
                    poseStack.m_85836_();
                    this.m_117386_().m_6002_(humanoidArm, poseStack);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(0f));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
                    boolean isLeft = humanoidArm == HumanoidArm.LEFT;
                    // The x offset is -1/16 for the left arm and +1/16 for the right, mirroring
                    // the item between sides; y 0.56 and z -0.1 are fixed.
                    poseStack.m_252880_((isLeft ? -1 : 1) / 16.0F, 0.56F, -0.1F);
                    this.f_234844_.m_269530_(livingEntity, itemStack, itemDisplayContext, isLeft, poseStack, multiBufferSource, packedLight);
                    poseStack.m_85849_();
                }
            }
            // Also applies outside the attack branch, so under this options condition the item is
            // hidden for any non-empty stack held by an entity with both accessors.
            if (Minecraft.m_91087_().f_91066_.f_92062_ && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_()) {
                ci.cancel();
            }
        }
    }
}
