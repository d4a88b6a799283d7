// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102809_ = new ModelPart();
    public final ModelPart f_102810_ = new ModelPart();
    public final ModelPart f_102811_ = new ModelPart();
    public final ModelPart f_102812_ = new ModelPart();
    public final ModelPart f_102813_ = new ModelPart();
    public final ModelPart f_102814_ = new ModelPart();
    /** leftArmPose, rightArmPose, crouching and swimAmount, set by the renderer */
    public ArmPose f_102815_ = ArmPose.EMPTY;
    public ArmPose f_102816_ = ArmPose.EMPTY;
    public boolean f_102817_;
    public float f_102818_;

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        this.f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
        this.m_102875_(entity);
        this.m_102878_(entity);
        this.m_7884_(entity, ageInTicks);
        this.f_102809_.m_104315_(this.f_102808_);
    }

    public void m_102875_(T entity) {
        this.f_102811_.f_104204_ = 0.0F;
    }

    public void m_102878_(T entity) {
        this.f_102812_.f_104204_ = 0.0F;
    }

    /** setupAttackAnimation: swings the main arm forward while attackTime runs. */
    public void m_7884_(T entity, float ageInTicks) {
        if (this.f_102608_ > 0.0F) {
            // The game picks the arm of the hand being swung and also turns the body and both
            // arms; this stub tilts one arm only.
            this.getArm(entity.m_5737_()).f_104203_ -= Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        }
    }

    @Override
    public ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? this.f_102812_ : this.f_102811_;
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        ModelPart part = this.getArm(arm);
        // The game's translateToHand also applies the arm's rotation and scale; this stub only
        // translates.
        poseStack.m_252880_(part.f_104200_ / 16.0F, part.f_104201_ / 16.0F, part.f_104202_ / 16.0F);
    }

    @Override
    public ModelPart m_5585_() {
        return this.f_102808_;
    }

    public enum ArmPose {
        EMPTY(false), SPYGLASS(false);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) {
            this.twoHanded = twoHanded;
        }

        public boolean m_102897_() {
            return twoHanded;
        }
    }
}
