// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public interface ArmedModel {
    ModelPart getArm(HumanoidArm arm);

    void m_6002_(HumanoidArm arm, PoseStack poseStack);
}
