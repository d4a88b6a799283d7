/*
 * Hooks the head of ArrowLayer.renderStuckItem and can cancel the call, which skips drawing that
 * stuck item. This happens only for a Player that also implements PlayerEntityAccessor, and only
 * while camera.m_90594_() is false. Within that case, the call is cancelled when the horizontal
 * difference passes a small threshold or when any of five accessor animation states reports
 * m_216984_() as true. Any other entity, and any other camera case, renders unchanged. The
 * constructor just forwards the renderer to StuckInBodyLayer.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ArrowLayer;
import net.minecraft.client.renderer.entity.layers.StuckInBodyLayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ArrowLayer.class)
public abstract class ArrowLayerMixin<T extends LivingEntity, M extends PlayerModel<T>> extends StuckInBodyLayer<T, M>
{
    public ArrowLayerMixin(LivingEntityRenderer<T, M> p_117366_)
    {
        super(p_117366_);
    }

    @Inject(method = "renderStuckItem", remap = true, at = @At("HEAD"), cancellable = true)
    private void caRenderStuckItem(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            Entity entity,
            float p_114487_,
            float p_114488_,
            float p_114489_,
            float p_114490_,
            CallbackInfo ci
    )
    {
        // The x and z differences are squared and compared without a square root. The
        // 2.5000003E-7F threshold corresponds to a distance of about 0.0005.
        double xDifference = entity.m_20185_() - entity.f_19854_;
        double zDifference = entity.m_20189_() - entity.f_19856_;
        boolean isMoving = xDifference * xDifference + zDifference * zDifference > 2.5000003E-7F;

        // The pattern binding gives access to the animation states. Entities that fail either
        // check fall through with nothing cancelled.
        if (entity instanceof Player && entity instanceof PlayerEntityAccessor accessor)
        {
            Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
            if (!camera.m_90594_())
            {
                // ci.cancel() can run up to three times in one call. The later checks still run,
                // but the call stays cancelled either way.
                if (isMoving) ci.cancel();
                if (accessor.getAttackAnimation1State().m_216984_()
                        || accessor.getAttackAnimation2State().m_216984_()
                        || accessor.getAttackAnimation3State().m_216984_())
                {
                    ci.cancel();
                }
                if (accessor.getEatingAnimationState().m_216984_() || accessor.getDrinkingAnimationState().m_216984_())
                {
                    ci.cancel();
                }
            }
        }
    }
}
