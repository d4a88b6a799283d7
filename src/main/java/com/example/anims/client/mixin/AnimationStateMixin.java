/*
 * Hooks the head of AnimationState.start and keeps the tick of the last start that went through. A
 * start at the same tick, or fewer than 8 ticks later, calls m_216973_() and cancels the original
 * start.
 */
package com.example.anims.client.mixin;

import net.minecraft.world.entity.AnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnimationState.class)
public abstract class AnimationStateMixin
{
    /**
     * Begins at -1000 so that an early first start passes the check; for example, tick 0 gives a
     * delta of 1000.
     */
    @Unique
    private int lastStartTick = -1000;

    @Shadow
    public abstract void m_216977_(int tick);

    @Shadow
    public abstract void m_216973_();

    @Shadow
    public abstract boolean m_216984_();

    @Inject(method = "start", remap = true, at = @At("HEAD"), cancellable = true)
    private void caStart(int tick, CallbackInfo ci)
    {
        if (tick == this.lastStartTick)
        {
            this.m_216973_();
            ci.cancel();
            return;
        }

        // Restarts fewer than 8 ticks after the last recorded start stop the animation instead
        int delta = tick - this.lastStartTick;
        // An earlier tick gives a negative delta and also takes this branch.
        if (delta < 8)
        {
            this.m_216973_();
            ci.cancel();
            return;
        }

        // Updated only when a start goes through, so rejected starts don't move the window. Starts
        // at 100, 105 and 107 leave it at 100, and a start at 108 is accepted.
        this.lastStartTick = tick;
    }
}
