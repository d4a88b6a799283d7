// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
    public VillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(), 0.5F);
    }

    public ResourceLocation m_5478_(Villager villager) {
        return new ResourceLocation("minecraft", "textures/entity/villager/villager.png");
    }
}
