/*
 * Gives each player its own five animation states and the counters that end the eating and
 * drinking ones. These are exposed through PlayerEntityAccessor to LivingEntityMixin,
 * LevelRendererMixin and RenderArmorMixin. caTick only increments the counters; setEatingTimer and
 * setDrinkingTimer are what set them back to a start value.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements PlayerEntityAccessor {

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Unique
    private int eatingTimer;
    @Unique
    private int drinkingTimer;

    /**
     * Final per-player instances, so every caller going through the getters acts on the same state
     * object.
     */
    @Unique
    private final AnimationState attackAnimation1State = new AnimationState();
    @Unique
    private final AnimationState attackAnimation2State = new AnimationState();
    @Unique
    private final AnimationState attackAnimation3State = new AnimationState();
    @Unique
    private final AnimationState eatingAnimationState = new AnimationState();
    @Unique
    private final AnimationState drinkingAnimationState = new AnimationState();

    @Shadow
    public abstract void m_36401_(int level);

    @Inject(method = "attack", remap = true, at = @At(value = "HEAD"))
    private void caAttack(Entity entity, CallbackInfo ci) {}

    @Inject(method = "tick", remap = true, at = @At(value = "HEAD"))
    private void caTick(CallbackInfo ci) {
        // The counters are incremented before the checks, so a counter set to 0 reaches the stop
        // on the 34th tick for eating and on the 32nd or 40th tick for drinking.
        eatingTimer++;
        drinkingTimer++;
        // Eating uses an exact match and stops once, at 34. Drinking uses >= and calls m_216973_()
        // again on every later tick.
        if(eatingTimer ==34) {
            eatingAnimationState.m_216973_();
        }

        // The threshold follows the main-hand item on every tick; holding Items.f_42787_ extends
        // drinking to 40 ticks instead of 32. Switching items mid-animation stops it on the next
        // tick once the new threshold has passed.
        if(this.m_6844_(EquipmentSlot.MAINHAND).m_41720_() == Items.f_42787_){
            if(drinkingTimer >=40) {
                drinkingAnimationState.m_216973_();
            }
        }else{
            if(drinkingTimer >=32) {
                drinkingAnimationState.m_216973_();
            }
        }
    }

    @Override
    public AnimationState getAttackAnimation1State() {
        return this.attackAnimation1State;
    }

    @Override
    public AnimationState getAttackAnimation2State() {
        return this.attackAnimation2State;
    }

    @Override
    public AnimationState getAttackAnimation3State() {
        return this.attackAnimation3State;
    }

    @Override
    public AnimationState getEatingAnimationState() {
        return this.eatingAnimationState;
    }

    @Override
    public AnimationState getDrinkingAnimationState() {
        return this.drinkingAnimationState;
    }

    /**
     * Sets the count from which caTick measures the eating duration; passing 0 gives the full 34
     * ticks.
     */
    @Override
    public void setEatingTimer(int eatingTimer) {
        this.eatingTimer = eatingTimer;
    }

    @Override
    public void setDrinkingTimer(int drinkingTimer) {
        this.drinkingTimer = drinkingTimer;
    }

}
