/*
 * Makes the level render treat the camera as detached at the moment it checks Camera.isDetached.
 * This happens whenever the entity from camera.m_90592_() is a Player moving sideways, or one that
 * is playing an attack, eating or drinking animation state held in PlayerMixin.
 * fakeThirdPersonMode runs just before that check: it saves camera.m_90594_() in
 * defaultCameraState and forces detached on. resetThirdPerson runs just after the check and writes
 * the saved value back, so the forced state covers that one call. The same branches raise the pass
 * flag in FirstPersonMode, and clearFirstPersonPass lowers it once renderEntity finishes drawing
 * the camera's entity.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.FirstPersonMode;
import com.example.anims.client.utils.PlayerEntityAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {

    @Shadow
    public abstract void m_109482_();

    /**
     * Holds camera.m_90594_() as read before detaching. It changes only in the detaching branches,
     * and resetThirdPerson restores detached from it right after the isDetached call.
     */
    @Unique
    private boolean defaultCameraState = false;

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;isDetached()Z"))
    private void fakeThirdPersonMode(PoseStack poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f matrix4f, CallbackInfo ci) {

        // Horizontal movement of the camera entity since the previous tick
        double xDifference = camera.m_90592_().m_20185_() - camera.m_90592_().f_19854_;
        double zDifference = camera.m_90592_().m_20189_() - camera.m_90592_().f_19856_;
        // Compares the squared horizontal distance against a fixed threshold. For example, a step
        // of 0.001 along x gives 0.000001, which is above it, so the camera detaches; a step of
        // 0.0004 gives 0.00000016, which is below it, so it does not.
        boolean shouldDetach = xDifference*xDifference+zDifference*zDifference>0.0000002500000277905201D;

        if (camera.m_90592_() instanceof Player && shouldDetach) {
            defaultCameraState = camera.m_90594_();
            gameRenderer.m_172736_(false);
            ((CameraAccessor) camera).setDetached(true);
            // The pass flag is raised only when the camera was not detached before the override
            // and the entity is not a LivingEntity reporting m_5803_() true.
            FirstPersonMode.setFirstPersonPass(!defaultCameraState && (!(camera.m_90592_() instanceof LivingEntity) || !((LivingEntity) camera.m_90592_()).m_5803_()));
        } else if (camera.m_90592_() instanceof PlayerEntityAccessor) {
            // Any one of the three attack states reporting m_216984_() is enough, even when the
            // player stands still.
            if (((PlayerEntityAccessor) camera.m_90592_()).getAttackAnimation1State().m_216984_() || (((PlayerEntityAccessor) camera.m_90592_()).getAttackAnimation2State().m_216984_()) || (((PlayerEntityAccessor) camera.m_90592_()).getAttackAnimation3State().m_216984_())) {
                defaultCameraState = camera.m_90594_();
                gameRenderer.m_172736_(false);
                ((CameraAccessor) camera).setDetached(true);
                FirstPersonMode.setFirstPersonPass(!defaultCameraState && (!(camera.m_90592_() instanceof LivingEntity) || !((LivingEntity) camera.m_90592_()).m_5803_()));
            } else if (((PlayerEntityAccessor) camera.m_90592_()).getEatingAnimationState().m_216984_() || (((PlayerEntityAccessor) camera.m_90592_()).getDrinkingAnimationState().m_216984_())) {
                defaultCameraState = camera.m_90594_();
                gameRenderer.m_172736_(false);
                ((CameraAccessor) camera).setDetached(true);
                FirstPersonMode.setFirstPersonPass(!defaultCameraState && (!(camera.m_90592_() instanceof LivingEntity) || !((LivingEntity) camera.m_90592_()).m_5803_()));
            } else {
                // With no active state, the renderer gets m_172736_(true) and detached is left
                // alone here.
                gameRenderer.m_172736_(true);
            }
        } else {
            gameRenderer.m_172736_(true);
        }
    }

    @Inject(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;isDetached()Z", shift = At.Shift.AFTER))
    private void resetThirdPerson(PoseStack poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f matrix4f, CallbackInfo ci) {
        ((CameraAccessor)camera).setDetached(defaultCameraState);
    }

    @Inject(method = "renderEntity", at = @At("TAIL"))
    private void clearFirstPersonPass(Entity entity, double cameraX, double cameraY, double cameraZ, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, CallbackInfo ci) {
        // Compares against the camera's entity, so only the draw of that entity clears the pass
        // flag; entities drawn before it leave the flag set.
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        if(entity == camera.m_90592_()) {
            FirstPersonMode.setFirstPersonPass(false);
        }
    }
}
