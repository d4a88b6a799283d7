/*
 * Cycles a player's three attack animations on LivingEntity, driven from swing and tick. attack
 * holds the number of the animation to start next, 1 to 3, and each change picks one of the other
 * two values at random. A swing with a main-hand item tagged ItemTags.f_271388_ starts an
 * animation when f_91072_.m_105296_() is false. When it is true, tick restarts one every nine
 * ticks instead. timer stops all three 20 ticks after the last swing or restart, and the states
 * themselves are reached through PlayerEntityAccessor.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.LivingEntityAccessor;
import com.example.anims.client.utils.PlayerEntityAccessor;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements LivingEntityAccessor {

    @Shadow
    public abstract ItemStack m_21120_(InteractionHand hand);

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Unique
    private int timer;
    @Unique
    private int elapsedTimer;
    @Unique
    private int repeatTimer;
    @Unique
    private int attack;

    @Shadow
    public abstract boolean m_6469_(DamageSource source, float amount);

    @Inject(method = "swing(Lnet/minecraft/world/InteractionHand;Z)V", remap = true, at = @At(value = "HEAD"))
    private void caSwing(InteractionHand hand, boolean updateSelf, CallbackInfo ci) {
        if ((this instanceof PlayerEntityAccessor)) {
            ItemStack itemStack = this.m_21120_(InteractionHand.MAIN_HAND);
            if (itemStack.m_204117_(ItemTags.f_271388_)) {
                if(Minecraft.m_91087_().f_91072_ != null && !Minecraft.m_91087_().f_91072_.m_105296_()){
                    // Reset before the cooldown check, so even a swing ignored by the 10-tick
                    // cooldown postpones the 20-tick stop in caTick.
                    timer = 0;
                    if (elapsedTimer < 10) {
                        return;
                    }
                    elapsedTimer = 0;
                    stopAnims();
                    // Starts the animation for the current attack value and only then advances
                    // attack, so the next accepted swing plays the value chosen here.
                    setupAttackAnimationStates();

                    Random random = new Random();
                    if (attack == 1) {
                        attack = (new int[]{2, 3})[random.nextInt(2)];
                    } else if (attack == 2) {
                        attack = (new int[]{1, 3})[random.nextInt(2)];
                    } else if (attack == 3) {
                        attack = (new int[]{1, 2})[random.nextInt(2)];
                    }
                }
            }
        }
    }

    @Inject(method = "tick", remap = true, at = @At(value = "HEAD"))
    private void caTick(CallbackInfo ci) {
        timer++;
        elapsedTimer++;
        repeatTimer++;
        if (timer == 20) {
            stopAnims();
        }

        // Fields start at 0, which matches no animation and no branch of the random pick; the
        // first tick moves it to 1.
        if (attack == 0) {
            attack = 1;
        }

        // repeatTimer counts on every tick, so it fires on reaching 9 and drops back to 0;
        // restarts then come every 9 ticks while m_105296_() stays true.
        if(repeatTimer > 8 && Minecraft.m_91087_().f_91072_ != null && Minecraft.m_91087_().f_91072_.m_105296_() && (this instanceof PlayerEntityAccessor)){
            repeatTimer = 0;
            timer = 0;
            stopAnims();
            Random random = new Random();
            if (attack == 1) {
                attack = (new int[]{2, 3})[random.nextInt(2)];
            } else if (attack == 2) {
                attack = (new int[]{1, 3})[random.nextInt(2)];
            } else if (attack == 3) {
                attack = (new int[]{1, 2})[random.nextInt(2)];
            }
            // Unlike caSwing, this path advances attack before starting, so it plays the newly
            // picked animation.
            setupAttackAnimationStates();
        }
    }

    @Override
    public int getAttack() {
        return attack;
    }

    @Unique
    private void setupAttackAnimationStates() {
        if (getAttack() == 1) {
            ((PlayerEntityAccessor) this).getAttackAnimation1State().m_216977_(f_19797_);
        } else if (getAttack() == 2) {
            ((PlayerEntityAccessor) this).getAttackAnimation2State().m_216977_(f_19797_);
        } else if (getAttack() == 3) {
            ((PlayerEntityAccessor) this).getAttackAnimation3State().m_216977_(f_19797_);
        }
    }

    @Unique
    private void stopAnims() {
        // The check is needed here because the 20-tick stop in caTick runs for every living
        // entity, not only players.
        if (this instanceof PlayerEntityAccessor) {
            ((PlayerEntityAccessor) this).getAttackAnimation1State().m_216973_();
            ((PlayerEntityAccessor) this).getAttackAnimation2State().m_216973_();
            ((PlayerEntityAccessor) this).getAttackAnimation3State().m_216973_();
        }
    }



}
