/*
 * Hooks the tail of Camera.setPosition(double, double, double). When m_90592_() is a Player whose
 * m_20142_() is true and m_90594_() is false, it calls m_90581_ again with the position shifted
 * horizontally. The shift runs along the m_146908_ angle plus 90 degrees, so in that case it
 * replaces the position that the original method just set.
 */
package com.example.anims.client.mixin;

import net.minecraft.client.Camera;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin
{
    @Shadow
    public abstract Entity m_90592_();

    @Shadow
    protected abstract void m_90581_(Vec3 pos);

    @Shadow
    public abstract boolean m_90594_();

    @Inject(method = "setPosition(DDD)V", remap = true, at = @At("TAIL"), cancellable = true)
    private void caSetPosition(double x, double y, double z, CallbackInfo ci)
    {
        if (m_90592_() instanceof Player player && player.m_20142_() && !m_90594_())
        {
            ci.cancel();

            // forwardX and forwardZ form a unit vector at the m_146908_ angle plus 90 degrees.
            float forwardX = (float)Math.cos(Math.toRadians(player.m_146908_() + 90.0F));
            float forwardZ = (float)Math.sin(Math.toRadians(player.m_146908_() + 90.0F));

            // r is fixed at 1.25, and clamping to 0..10 leaves it unchanged. The shift is
            // therefore 0.35 * 1.25 = 0.4375.
            float r = 1.25F;

            r = Mth.m_14036_(r, 0.0F, 10.0F);

            // Only x and z move; y is kept. For example, an m_146908_ of 0 gives forwardX of about
            // 0 and forwardZ of 1, so z grows by 0.4375.
            m_90581_(new Vec3(x + forwardX * 0.35 * r, y, z + forwardZ * 0.35 * r));
        }
    }
}
