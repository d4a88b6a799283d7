package com.example.anims.client.utils;

import net.minecraft.world.entity.AnimationState;

/**
 * Added to Player by PlayerMixin: the player's attack, eating and drinking animation states.
 */
public interface PlayerEntityAccessor
{
    AnimationState getAttackAnimation1State();

    AnimationState getAttackAnimation2State();

    AnimationState getAttackAnimation3State();

    AnimationState getEatingAnimationState();

    AnimationState getDrinkingAnimationState();

    void setEatingTimer(int eatingTimer);

    void setDrinkingTimer(int drinkingTimer);
}
