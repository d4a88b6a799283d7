/*
 * Skips the armor layer for players at the head of HumanoidArmorLayer.render. The conditions
 * mirror those LevelRendererMixin uses to detach the camera: horizontal movement above the same
 * threshold, or an active attack, eating or drinking state. Nothing is cancelled when
 * camera.m_90594_() is true or while a container screen is open, and this hook never cancels for
 * non-player entities.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public abstract class RenderArmorMixin<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {

    @Shadow protected abstract void m_117118_(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, T livingEntity, EquipmentSlot equipmentSlot, int packedLight, A humanoidModel);

    private RenderArmorMixin(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Shadow protected abstract A m_117078_(EquipmentSlot slot);

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/LivingEntity;FFFFFF)V", at = @At(value = "HEAD"), cancellable = true)
    private void onRenderArmor(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        double xDifference = entity.m_20185_() - entity.f_19854_;
        double zDifference = entity.m_20189_() - entity.f_19856_;
        // Uses the same squared-distance test and threshold as fakeThirdPersonMode, but on the
        // entity being rendered rather than the camera's entity, so it applies to every rendered
        // player.
        boolean isMoving = xDifference*xDifference+zDifference*zDifference>0.0000002500000277905201D;
        if(!camera.m_90594_()){
            // Reads the current screen, so armor still draws for players while any
            // AbstractContainerScreen is shown.
            if (entity instanceof Player && !(Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen<?>)) {
                if(isMoving) {
                        // Cancelling returns before the layer draws any slot; the later checks may
                        // cancel again with the same result.
                        ci.cancel();
                }
                if (entity instanceof PlayerEntityAccessor) {
                    // Uses the same m_216984_() test as LevelRendererMixin, so armor hides for the
                    // same animations that make that mixin detach the camera.
                    if (((PlayerEntityAccessor) entity).getAttackAnimation1State().m_216984_() || (((PlayerEntityAccessor) entity).getAttackAnimation2State().m_216984_()) || (((PlayerEntityAccessor) entity).getAttackAnimation3State().m_216984_())) {
                        ci.cancel();
                    }
                }
                if (((PlayerEntityAccessor) entity).getEatingAnimationState().m_216984_() || (((PlayerEntityAccessor) entity).getDrinkingAnimationState().m_216984_())) {
                    ci.cancel();
                }
            }
        }
    }
}
