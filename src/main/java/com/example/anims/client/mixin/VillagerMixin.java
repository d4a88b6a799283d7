/*
 * Mirrors whether a villager's brain has activity Activity.f_37984_ into the synced flag
 * VillagerAccessor.IS_PANICKING. The key gets a false default at the head of defineSynchedData.
 * onTick then overwrites it on every tick on the side where m_9236_().f_46443_ is false.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.VillagerAccessor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {

    public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public abstract Brain<Villager> m_6274_();

    @Inject(method = "defineSynchedData", at = @At("HEAD"))
    private void injectData(CallbackInfo ci) {
        // defineSynchedData is called while the entity is constructed, so the key already has a
        // value before the first onTick writes to it.
        f_19804_.m_135372_(VillagerAccessor.IS_PANICKING, false);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // Recomputed at the head of every server tick, so the flag lags the brain by at most one
        // tick. The client's brain never panics: it keeps the synced value.
        if (!m_9236_().f_46443_) {
            boolean panic = m_6274_().m_21954_(Activity.f_37984_);
            f_19804_.m_135381_(VillagerAccessor.IS_PANICKING, panic);
        }
    }
}
