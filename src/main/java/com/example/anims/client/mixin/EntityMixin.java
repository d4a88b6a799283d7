/*
 * Mixin into Entity that declares the same supertypes as the Forge Entity class, adds a nullable
 * LivingEntity field, and injects at the head of hurt with the damage source and amount.
 */
package com.example.anims.client.mixin;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity
{
    @Unique @Nullable private LivingEntity target;

    /**
     * Forwards baseClass to CapabilityProvider, which is required because the class extends that
     * type.
     */
    protected EntityMixin(Class<Entity> baseClass) {
        super(baseClass);
    }

    @Inject(method = "hurt", remap = true, at = @At("HEAD"))
    private void hurt(DamageSource p_270453_, float p_270460_, CallbackInfoReturnable<Boolean> cir) {

    }
}
