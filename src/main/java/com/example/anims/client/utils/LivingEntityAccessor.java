package com.example.anims.client.utils;

/**
 * Added to LivingEntity by LivingEntityMixin.
 */
public interface LivingEntityAccessor
{
    /**
     * The attack picked to play next: 0 before the first tick, then 1, 2 or 3.
     */
    int getAttack();
}
