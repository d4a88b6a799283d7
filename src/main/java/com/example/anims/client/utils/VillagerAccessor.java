/*
 * Declares the boolean synced-data key that holds each villager's panic flag, registered against
 * Villager through SynchedEntityData.defineId.
 */
package com.example.anims.client.utils;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.npc.Villager;

/**
 * Synced data that VillagerMixin defines on every villager.
 */
public interface VillagerAccessor
{
    EntityDataAccessor<Boolean> IS_PANICKING = SynchedEntityData.defineId(Villager.class, EntityDataSerializers.BOOLEAN);
}
