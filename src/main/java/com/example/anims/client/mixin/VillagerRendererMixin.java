/*
 * Replaces the texture of every villager drawn by VillagerRenderer with one fixed image. The
 * getTextureLocation hook cancels at its head and returns CUSTOM_VILLAGER_BASE_SKIN. As a result
 * the renderer's own texture choice never runs, and the villager argument is ignored.
 */
package com.example.anims.client.mixin;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerRenderer.class)
public abstract class VillagerRendererMixin extends MobRenderer<Villager, VillagerModel<Villager>> {

    @Unique
    private static final ResourceLocation CUSTOM_VILLAGER_BASE_SKIN = new ResourceLocation("cooleranims", "textures/entities/custom_villager.png");

    public VillagerRendererMixin(EntityRendererProvider.Context context, VillagerModel<Villager> villagerModel, float f) {
        super(context, villagerModel, f);
    }

    @Inject(method = "<init>", remap = true, at = @At(value = "TAIL"))
    private void init(EntityRendererProvider.Context context, CallbackInfo ci) {}

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/npc/Villager;)Lnet/minecraft/resources/ResourceLocation;", remap = true, at = @At(value = "HEAD"), cancellable = true)
    public void caGetTextureLocation(Villager villager, CallbackInfoReturnable<ResourceLocation> cir) {
        cir.cancel();
        // The value set here is what the caller receives; the cancel just before it keeps the
        // original method body from running.
        cir.setReturnValue(CUSTOM_VILLAGER_BASE_SKIN);
    }
}
