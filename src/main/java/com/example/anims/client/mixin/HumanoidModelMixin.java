/*
 * Replaces the humanoid model's pose setup for players, and suppresses its attack swing while any
 * of a player's three attack animation states reports true. caSetupAnim cancels the target
 * setupAnim for every Player and rebuilds the pose itself, in this order: head angles, a reset of
 * arm and leg values, item-use arm poses via m_102875_ and m_102878_, setupAttackAnimation, the
 * f_102817_ offsets, idle arm motion, and a swim stroke blend. The shadowed ModelPart fields are
 * the shared state. Several steps add to the current angles with +=, so the reset near the top of
 * caSetupAnim is what stops those angles from growing on every call.
 */
package com.example.anims.client.mixin;

import com.example.anims.client.utils.PlayerEntityAccessor;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {
    /**
     * Arm poses read by this mixin. The renderer sets them before each setupAnim.
     */
    @Shadow
    public HumanoidModel.ArmPose f_102815_;

    /**
     * f_102816_ gates the idle motion of f_102811_, and is the pose checked for two-handed use
     * when the entity is not right-handed.
     */
    @Shadow
    public HumanoidModel.ArmPose f_102816_;

    /**
     * When true, caSetupAnim sets body pitch 0.5, adds 0.4 to both arm pitches, puts the two leg
     * parts at z 4 and y 12.2, and sets head, body and arm y to 4.2, 3.2 and 5.2 instead of 0, 0
     * and 2.
     */
    @Shadow
    public boolean f_102817_;

    @Shadow
    public abstract void m_102875_(T livingEntity);

    @Shadow
    public abstract void m_102878_(T livingEntity);

    /**
     * Receives the head yaw and pitch in caSetupAnim and is returned by m_5585_; f_102809_ is
     * synced to it at the very end.
     */
    @Shadow
    @Final
    public ModelPart f_102808_;

    @Shadow
    @Final
    public ModelPart f_102809_;

    /**
     * Its yaw is zeroed on every call and then set by setupAttackAnimation, which turns both arms
     * around it.
     */
    @Shadow
    @Final
    public ModelPart f_102810_;

    /**
     * getArm returns this part for any arm other than LEFT, and f_102812_ for LEFT.
     */
    @Shadow
    @Final
    public ModelPart f_102811_;

    @Shadow
    @Final
    public ModelPart f_102812_;

    /**
     * f_102813_ and f_102814_ are mirrored: under f_102609_ they get the same pitch with opposite
     * yaw and roll, and while swimming they swing half a cycle apart.
     */
    @Shadow
    @Final
    public ModelPart f_102813_;

    @Shadow
    @Final
    public ModelPart f_102814_;

    /**
     * Blend weight for swimming: above 0 it enables the swim stroke and scales how far the head,
     * arms and legs move toward the swim targets; at 0 the earlier pose is kept.
     */
    @Shadow
    public float f_102818_;

    /**
     * Any value other than LEFT, null included, yields f_102811_.
     */
    @Override
    public @NotNull ModelPart getArm(HumanoidArm humanoidArm) {
        return humanoidArm == HumanoidArm.LEFT ? f_102812_ : f_102811_;
    }

    @Override
    public @NotNull ModelPart m_5585_() {
        return f_102808_;
    }

    /**
     * Returns the main arm from m_5737_ when f_20912_ equals MAIN_HAND, and otherwise the opposite
     * arm from m_20828_, which also covers a null f_20912_.
     */
    @Unique
    private HumanoidArm getAttackArm(T livingEntity) {
        HumanoidArm mainArm = livingEntity.m_5737_();
        return livingEntity.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
    }

    /**
     * Only its ratio to the value at 14 is used, which runs from 0 at swimCycle 0 to 1 at 14. For
     * example, at 7 the ratio is (-455+49)/(-910+196) = -406/-714 ≈ 0.57.
     */
    @Unique
    private float quadraticArmUpdate(float limbSwing) {
        return -65.0F * limbSwing + limbSwing * limbSwing;
    }

    /**
     * Adds the attack swing on top of the current arm angles, so it must run after the arm poses
     * are set. It does nothing unless f_102608_ is above 0 and the main-hand stack lacks the tag
     * ItemTags.f_271388_. The body yaw is derived from f_102608_ and mirrored for a left attack
     * arm; both arms are then placed on a radius of 5 around the body and turned with it.
     */
    @Unique
    protected void setupAttackAnimation(T livingEntity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            ItemStack itemStack = livingEntity.m_21120_(InteractionHand.MAIN_HAND);
            if (!itemStack.m_204117_(ItemTags.f_271388_)) {
                HumanoidArm attackArm = this.getAttackArm(livingEntity);
                ModelPart arm = this.getArm(attackArm);
                float progress = this.f_102608_;
                this.f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(progress) * 6.2831855F) * 0.2F;
                if (attackArm == HumanoidArm.LEFT) {
                    this.f_102810_.f_104204_ *= -1.0F;
                }

                this.f_102811_.f_104202_ = Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102811_.f_104200_ = -Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102812_.f_104202_ = -Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102812_.f_104200_ = Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102811_.f_104204_ += this.f_102810_.f_104204_;
                this.f_102812_.f_104204_ += this.f_102810_.f_104204_;
                this.f_102812_.f_104203_ += this.f_102810_.f_104204_;
                // Eases progress to 1-(1-p)^4 so the swing rises quickly at first: p 0.5 gives
                // 1-0.0625 = 0.9375.
                progress = 1.0F - this.f_102608_;
                progress *= progress;
                progress *= progress;
                progress = 1.0F - progress;
                float swing = Mth.m_14031_(progress * 3.1415927F);
                // headFactor reads the head part's current pitch, so the head must already be set
                // before this runs, as caSetupAnim ensures.
                float headFactor = Mth.m_14031_(this.f_102608_ * 3.1415927F) * -(this.f_102808_.f_104203_ - 0.7F) * 0.75F;
                arm.f_104203_ -= swing * 1.2F + headFactor;
                arm.f_104204_ += this.f_102810_.f_104204_ * 2.0F;
                arm.f_104205_ += Mth.m_14031_(this.f_102608_ * 3.1415927F) * -0.4F;
            }
        }
    }

    /**
     * Moves from start toward end the short way round, wrapping delta into [-π, π) first. For
     * example, with start 3.0 and end -3.0, delta -6.0 becomes 0.283, so progress 0.5 gives about
     * 3.14 rather than 0.
     */
    @Unique
    protected float rotlerpRad(float progress, float start, float end) {
        float delta = (end - start) % 6.2831855F;
        if (delta < -3.1415927F) {
            delta += 6.2831855F;
        }

        if (delta >= 3.1415927F) {
            delta -= 6.2831855F;
        }

        return start + progress * delta;
    }

    /**
     * Cancels the model's setupAttackAnimation whenever any of the three attack animation states
     * from PlayerEntityAccessor returns true from m_216984_; entities without the accessor keep
     * the normal swing.
     */
    @Inject(
            method = "setupAttackAnimation",
            remap = true,
            at = @At("HEAD"),
            cancellable = true
    )
    public void caSetupAttackAnimation(T livingEntity, float ageInTicks, CallbackInfo ci) {
        if (livingEntity instanceof PlayerEntityAccessor) {
            if (((PlayerEntityAccessor) livingEntity).getAttackAnimation1State().m_216984_() ||
                    ((PlayerEntityAccessor) livingEntity).getAttackAnimation2State().m_216984_() ||
                    ((PlayerEntityAccessor) livingEntity).getAttackAnimation3State().m_216984_()
            ) {
                 ci.cancel();
            }
        }
    }

    /**
     * Cancels the original setupAnim for every Player and builds the full pose here; other living
     * entities fall through to the original.
     */
    @Inject(
            method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
            remap = true,
            at = @At(
                    value = "HEAD"
            ),
            cancellable = true
    )
    public void caSetupAnim(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (livingEntity instanceof Player) {
            ci.cancel();
            // m_21256_ must exceed 4 to count as fall flying, which fixes the head pitch at -0.785
            // rad (-45°) and skips the swim blend for the head.
            boolean fallFlying = livingEntity.m_21256_() > 4;
            boolean visuallySwimming = livingEntity.m_6067_();
            // Converts degrees to radians: netHeadYaw 90 gives 1.5708.
            this.f_102808_.f_104204_ = netHeadYaw * 0.017453292F;
            if (fallFlying) {
                this.f_102808_.f_104203_ = -0.7853982F;
            } else if (this.f_102818_ > 0.0F) {
                if (visuallySwimming) {
                    this.f_102808_.f_104203_ = this.rotlerpRad(this.f_102818_, this.f_102808_.f_104203_, -0.7853982F);
                } else {
                    this.f_102808_.f_104203_ = this.rotlerpRad(this.f_102818_, this.f_102808_.f_104203_, headPitch * 0.017453292F);
                }
            } else {
                this.f_102808_.f_104203_ = headPitch * 0.017453292F;
            }

            // Zeroes the parts before any step that adds to them; without this, the tilt under
            // f_102609_, the attack swing and the f_102817_ additions would pile up on each call.
            this.f_102810_.f_104204_ = 0.0F;
            this.f_102811_.f_104202_ = 0.0F;
            this.f_102811_.f_104200_ = -5.0F;
            this.f_102812_.f_104202_ = 0.0F;
            this.f_102812_.f_104200_ = 5.0F;
            float speedFactor = 1.0F;
            if (fallFlying) {
                speedFactor = (float)livingEntity.m_20184_().m_82556_();
                speedFactor /= 0.2F;
                speedFactor *= speedFactor * speedFactor;
            }

            if (speedFactor < 1.0F) {
                speedFactor = 1.0F;
            }

            this.f_102811_.f_104203_ = 0.0F;
            this.f_102812_.f_104203_ = 0.0F;
            this.f_102811_.f_104205_ = 0.0F;
            this.f_102812_.f_104205_ = 0.0F;
            this.f_102813_.f_104203_ = 0.0F;
            this.f_102814_.f_104203_ = 0.0F;
            this.f_102813_.f_104204_ = 0.0F;
            this.f_102814_.f_104204_ = 0.0F;
            this.f_102813_.f_104205_ = 0.0F;
            this.f_102814_.f_104205_ = 0.0F;

            // Both arms tilt by a further -0.628 rad, and the two leg parts take fixed, mirrored
            // angles.
            if (this.f_102609_) {
                this.f_102811_.f_104203_ += -0.62831855F;
                this.f_102812_.f_104203_ += -0.62831855F;
                this.f_102813_.f_104203_ = -1.4137167F;
                this.f_102813_.f_104204_ = 0.31415927F;
                this.f_102813_.f_104205_ = 0.07853982F;
                this.f_102814_.f_104203_ = -1.4137167F;
                this.f_102814_.f_104204_ = -0.31415927F;
                this.f_102814_.f_104205_ = -0.07853982F;
            }

            // Arm yaw is cleared here, after the f_102609_ block, so the m_102875_ and m_102878_
            // calls start from zero yaw.
            this.f_102811_.f_104204_ = 0.0F;
            this.f_102812_.f_104204_ = 0.0F;
            // While m_6117_ is true, only one arm call runs: m_102875_ when the used hand matches
            // the handedness (the main hand of a right-handed entity, or the off hand of a
            // left-handed one), and m_102878_ otherwise.
            boolean rightHanded = livingEntity.m_5737_() == HumanoidArm.RIGHT;
            if (livingEntity.m_6117_()) {
                boolean usingMainHand = livingEntity.m_7655_() == InteractionHand.MAIN_HAND;
                if (usingMainHand == rightHanded) {
                    this.m_102875_(livingEntity);
                } else {
                    this.m_102878_(livingEntity);
                }
            } else {
                // Otherwise both calls run, and their order decides which runs last: m_102875_
                // runs last when rightHanded differs from the m_102897_ result of the chosen pose,
                // and m_102878_ runs last when they match.
                boolean offHandTwoHanded = rightHanded ? this.f_102815_.m_102897_() : this.f_102816_.m_102897_();
                if (rightHanded != offHandTwoHanded) {
                    this.m_102878_(livingEntity);
                    this.m_102875_(livingEntity);
                } else {
                    this.m_102875_(livingEntity);
                    this.m_102878_(livingEntity);
                }
            }

            // Runs after the arm poses so its additions land on them, and after the head pitch is
            // final so headFactor reads that value.
            this.setupAttackAnimation(livingEntity, ageInTicks);

            // Both branches set absolute y offsets for head, body, arms and legs on every call, so
            // switching f_102817_ leaves no leftover offsets.
            float legOffset = 4f;
            if (this.f_102817_) {
                this.f_102810_.f_104203_ = 0.5F;
                this.f_102811_.f_104203_ += 0.4F;
                this.f_102812_.f_104203_ += 0.4F;
                this.f_102813_.f_104202_ = legOffset;
                this.f_102814_.f_104202_ = legOffset;
                this.f_102813_.f_104201_ = 12.2F;
                this.f_102814_.f_104201_ = 12.2F;
                this.f_102808_.f_104201_ = 4.2f;
                this.f_102810_.f_104201_ = 3.2f;
                this.f_102812_.f_104201_ = 5.2f;
                this.f_102811_.f_104201_ = 5.2f;
            } else {
                this.f_102810_.f_104203_ = 0.0F;
                this.f_102813_.f_104202_ = 0.0F;
                this.f_102814_.f_104202_ = 0.0F;
                this.f_102813_.f_104201_ = 12.0F;
                this.f_102814_.f_104201_ = 12.0F;
                this.f_102808_.f_104201_ = 0.0F;
                this.f_102810_.f_104201_ = 0.0F;
                this.f_102812_.f_104201_ = 2.0F;
                this.f_102811_.f_104201_ = 2.0F;
            }

            // No idle arm bobbing for an arm holding a spyglass
            if (this.f_102816_ != HumanoidModel.ArmPose.SPYGLASS) {
                AnimationUtils.m_170341_(this.f_102811_, ageInTicks, 1.0F);
            }

            if (this.f_102815_ != HumanoidModel.ArmPose.SPYGLASS) {
                AnimationUtils.m_170341_(this.f_102812_, ageInTicks, -1.0F);
            }

            // Swim stroke over a 26-unit cycle of limbSwing: phase one below 14, phase two from 14
            // to 22, phase three from 22 to 26. For example, limbSwing 40 gives swimCycle 14, the
            // start of phase two. A negative limbSwing keeps its sign under %, so it always falls
            // in phase one.
            if (this.f_102818_ > 0.0F) {
                float swimCycle = limbSwing % 26.0F;
                HumanoidArm attackArm = this.getAttackArm(livingEntity);
                // The attack arm gets weight 0 while f_102608_ is above 0, so the swim blend
                // leaves its attack pose untouched.
                float rightSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.f_102818_;
                float leftSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.f_102818_;
                // Arms are left out of the stroke while m_6117_ is true, the same test that chose
                // the item-use arm branch.
                if (!livingEntity.m_6117_()) {
                    if (swimCycle < 14.0F) {
                        this.f_102812_.f_104203_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104203_, 0.0F);
                        this.f_102811_.f_104203_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104203_, 0.0F);
                        this.f_102812_.f_104204_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104204_, 3.1415927F);
                        this.f_102811_.f_104204_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104204_, 3.1415927F);
                        // The roll targets move from π at swimCycle 0 to π±1.871 at 14, that is
                        // 5.012 left and 1.271 right, which are where phase two starts, so the
                        // roll has no jump between phases.
                        this.f_102812_.f_104205_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104205_, 3.1415927F + 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                        this.f_102811_.f_104205_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104205_, 3.1415927F - 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                    } else if (swimCycle >= 14.0F && swimCycle < 22.0F) {
                        // strokeProgress and returnProgress each run from 0 to 1 across their
                        // phase. Pitch rises to π/2 over phase two and falls back to 0 over phase
                        // three, while roll reaches π by the end of phase two and holds there.
                        float strokeProgress = (swimCycle - 14.0F) / 8.0F;
                        this.f_102812_.f_104203_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104203_, 1.5707964F * strokeProgress);
                        this.f_102811_.f_104203_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104203_, 1.5707964F * strokeProgress);
                        this.f_102812_.f_104204_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104204_, 3.1415927F);
                        this.f_102811_.f_104204_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104204_, 3.1415927F);
                        this.f_102812_.f_104205_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104205_, 5.012389F - 1.8707964F * strokeProgress);
                        this.f_102811_.f_104205_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104205_, 1.2707963F + 1.8707964F * strokeProgress);
                    } else if (swimCycle >= 22.0F && swimCycle < 26.0F) {
                        float returnProgress = (swimCycle - 22.0F) / 4.0F;
                        this.f_102812_.f_104203_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104203_, 1.5707964F - 1.5707964F * returnProgress);
                        this.f_102811_.f_104203_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104203_, 1.5707964F - 1.5707964F * returnProgress);
                        this.f_102812_.f_104204_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104204_, 3.1415927F);
                        this.f_102811_.f_104204_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104204_, 3.1415927F);
                        this.f_102812_.f_104205_ = this.rotlerpRad(leftSwim, this.f_102812_.f_104205_, 3.1415927F);
                        this.f_102811_.f_104205_ = Mth.m_14179_(rightSwim, this.f_102811_.f_104205_, 3.1415927F);
                    }
                }

                // Legs blend toward 0.3 × m_14089_(limbSwing/3), with one leg offset by π so the
                // two move in opposite phase; they use f_102818_ directly, so attacks do not
                // change them.
                float legSwingAmplitude = 0.3F;
                float legSwingFrequency = 0.33333334F;
                this.f_102814_.f_104203_ = Mth.m_14179_(this.f_102818_, this.f_102814_.f_104203_, legSwingAmplitude * Mth.m_14089_(limbSwing * legSwingFrequency + 3.1415927F));
                this.f_102813_.f_104203_ = Mth.m_14179_(this.f_102818_, this.f_102813_.f_104203_, legSwingAmplitude * Mth.m_14089_(limbSwing * legSwingFrequency));
            }

            // Runs last so that f_102809_ is matched to the head part's final state after every
            // change to the head above.
            this.f_102809_.m_104315_(this.f_102808_);
        }
    }
}
