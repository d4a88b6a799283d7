/*
 * Tests how the mod changes model posing, camera placement, body drawing and render layers for the
 * player, with several tests checking that a villager keeps the game's behaviour. All tests share
 * one Minecraft instance, one camera and one player, so the @BeforeEach method resets options,
 * screen and camera first. Layer tests go through draws, which records what a layer passes to its
 * sink along with the pose at that moment. Body tests go through ownBodyDrawn, which renders a
 * level holding only the player. Animation states are started and stopped through
 * PlayerEntityAccessor.
 */
package com.example.anims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.example.anims.client.utils.PlayerEntityAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ArrowLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FirstPersonRenderTest
{
    /**
     * Turns degrees into radians: 90 * DEGREES is about 1.5708, the value compared against the
     * model's stored rotations.
     */
    private static final float DEGREES = (float) Math.PI / 180.0F;

    /**
     * m_91087_ returns one static instance, so option, screen and game-mode changes persist into
     * later tests unless reset.
     */
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final GameRenderer gameRenderer = minecraft.f_91063_;
    private final Camera camera = gameRenderer.m_109153_();
    private final Player player = new Player(new Level());
    /**
     * The cast holds only because PlayerMixin adds PlayerEntityAccessor to Player; if that mixin
     * is not applied, creating the test instance fails here.
     */
    private final PlayerEntityAccessor anims = (PlayerEntityAccessor) player;
    private final Villager villager = new Villager(EntityType.VILLAGER, new Level());
    private final PlayerModel<Player> model = new PlayerModel<>();
    private final LivingEntityRenderer<Player, PlayerModel<Player>> renderer = new LivingEntityRenderer<>(new EntityRendererProvider.Context(), model, 0.5F);
    private final PoseStack poseStack = new PoseStack();
    /**
     * Filled by draws index for index: drawn holds what the layer passed to the sink, and poses
     * holds a copy of the top PoseStack matrix taken at that moment.
     */
    private final List<Object> drawn = new ArrayList<>();
    private final List<Matrix4f> poses = new ArrayList<>();

    /**
     * Restores first person with no screen open and f_92062_ cleared. It then runs m_8119_ on both
     * entities, so movement is measured from where they stand now, and aims the non-detached
     * camera at the player.
     */
    @BeforeEach
    void firstPersonAndStill()
    {
        minecraft.f_91066_.f_92062_ = false;
        minecraft.f_91066_.setCameraType(CameraType.FIRST_PERSON);
        minecraft.f_91080_ = null;
        player.m_8119_();
        villager.m_8119_();
        camera.setup(player, false);
    }

    private void move(LivingEntity entity, double distance)
    {
        // y and z are reset to 0 rather than kept.
        entity.setPos(entity.m_20185_() + distance, 0.0, 0.0);
    }

    private <T extends LivingEntity, M extends HumanoidModel<T>> int draws(RenderLayer<T, M> layer, T entity)
    {
        drawn.clear();
        poses.clear();
        layer.m_6494_(poseStack, what -> {
            drawn.add(what);
            // The copy is needed because pose() returns the live top of the stack, which the
            // layer's later translate and rotate calls would change.
            poses.add(new Matrix4f(poseStack.pose()));
        }, 0, entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // The layer must pop every push before returning, or later draws would inherit its
        // transforms.
        assertTrue(poseStack.clear());
        return drawn.size();
    }

    @Test
    void playersTakeTheModsPoseAndOtherHumanoidsTheGames()
    {
        // With no flags set, the player's model stores the 90 and 45 degree arguments in radians
        // on f_102808_ and sets the f_104200_ offsets to -5 and 5.
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(90.0F * DEGREES, model.f_102808_.f_104204_, 1e-5F);
        assertEquals(45.0F * DEGREES, model.f_102808_.f_104203_, 1e-5F);
        assertEquals(-5.0F, model.f_102811_.f_104200_);
        assertEquals(5.0F, model.f_102812_.f_104200_);
        assertNotEquals(0.0F, model.f_102811_.f_104205_);
        assertEquals(0.0F, model.f_102810_.f_104204_);

        // With fallFlyTicks, f_102609_, f_102608_, bread in hand and the SPYGLASS pose all set at
        // once, f_102808_.f_104203_ becomes -0.7853982 instead of the 45 degrees passed, and
        // f_102810_.f_104204_ leaves 0.
        player.fallFlyTicks = 5;
        model.f_102609_ = true;
        model.f_102608_ = 0.5F;
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BREAD));
        model.f_102816_ = HumanoidModel.ArmPose.SPYGLASS;
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(-0.7853982F, model.f_102808_.f_104203_);
        assertEquals(-1.4137167F, model.f_102813_.f_104203_);
        assertEquals(0.0F, model.f_102811_.f_104205_);
        assertNotEquals(0.0F, model.f_102812_.f_104205_);
        assertNotEquals(0.0F, model.f_102810_.f_104204_);

        // Swapping the bread for a sword under the same flags puts f_102810_.f_104204_ back to 0,
        // so that turn depends on the held item.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(0.0F, model.f_102810_.f_104204_);

        HumanoidModel<Villager> villagerModel = new HumanoidModel<>();
        // A plain HumanoidModel on a villager still takes the 90 degrees but leaves
        // f_102811_.f_104200_ at 0 instead of -5.
        villagerModel.m_6973_(villager, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(90.0F * DEGREES, villagerModel.f_102808_.f_104204_, 1e-5F);
        assertEquals(0.0F, villagerModel.f_102811_.f_104200_);
    }

    @Test
    void thePoseFollowsCrouchingSwimmingAndRidingAndStartsAfreshEachFrame()
    {
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        float rightArmRoll = model.f_102811_.f_104205_;
        // Identical inputs give an identical roll, so nothing carries over from one call to the
        // next.
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(rightArmRoll, model.f_102811_.f_104205_);
        assertEquals(90.0F * DEGREES, model.f_102809_.f_104204_, 1e-5F);

        model.f_102609_ = true;
        // Two calls with f_102609_ set give -0.62831855. One call after clearing it returns
        // f_102811_ and f_102813_ to 0, so each call starts from zero rather than from the last
        // pose.
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(-0.62831855F, model.f_102811_.f_104203_);
        model.f_102609_ = false;
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(0.0F, model.f_102811_.f_104203_);
        assertEquals(0.0F, model.f_102813_.f_104203_);
        assertEquals(0.0F, model.f_102813_.f_104204_);

        model.f_102817_ = true;
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals(0.5F, model.f_102810_.f_104203_);
        assertEquals(0.4F, model.f_102811_.f_104203_);
        // Cleared so it cannot mix into the f_102818_ check below.
        model.f_102817_ = false;

        model.f_102818_ = 1.0F;
        model.m_6973_(player, 0.0F, 0.0F, 10.0F, 90.0F, 45.0F);
        assertEquals((float) Math.PI, model.f_102811_.f_104204_);
        assertEquals(-0.3F, model.f_102814_.f_104203_, 1e-6F);
    }

    @Test
    void theGamesAttackSwingWaitsWhileAnAttackAnimationPlays()
    {
        // While the third attack state runs, m_7884_ leaves f_102811_.f_104203_ at 0 despite
        // f_102608_ being 0.5. After m_216973_, the same call moves it.
        model.f_102608_ = 0.5F;
        anims.getAttackAnimation3State().m_216977_(0);
        model.m_7884_(player, 0.0F);
        assertEquals(0.0F, model.f_102811_.f_104203_);
        anims.getAttackAnimation3State().m_216973_();
        model.m_7884_(player, 0.0F);
        assertNotEquals(0.0F, model.f_102811_.f_104203_);
    }

    @Test
    void aSprintingPlayersFirstPersonCameraMovesAhead()
    {
        // At yaw 90, the sprinting player's non-detached camera moves from x = 1 to 1 - 0.4375,
        // with y and z unchanged. A detached camera, or a player who is not sprinting, stays at x
        // = 1.
        player.setPos(1.0, 2.0, 3.0);
        player.setYRot(90.0F);
        player.setSprinting(true);
        camera.setup(player, false);
        Vec3 position = camera.getPosition();
        assertEquals(1.0 - 0.4375, position.x, 1e-5);
        assertEquals(2.0, position.y);
        assertEquals(3.0, position.z, 1e-5);

        camera.setup(player, true);
        assertEquals(1.0, camera.getPosition().x);
        player.setSprinting(false);
        camera.setup(player, false);
        assertEquals(1.0, camera.getPosition().x);
    }

    private boolean ownBodyDrawn()
    {
        // Runs one m_109599_ pass of a LevelRenderer whose only entity is the player and whose
        // buffers feed drawn, then reports whether the player was drawn.
        LevelRenderer levelRenderer = new LevelRenderer();
        levelRenderer.entities.add(player);
        levelRenderer.renderBuffers = drawn::add;
        drawn.clear();
        camera.setup(player, false);
        levelRenderer.m_109599_(poseStack, 0.0F, 0L, false, camera, gameRenderer, new LightTexture(), new Matrix4f());
        // The pass must leave the camera not detached. renderHand must be true exactly when
        // nothing was drawn, so the hand and body never both show and never both go missing.
        assertFalse(camera.m_90594_());
        assertEquals(drawn.isEmpty(), gameRenderer.renderHand);
        return drawn.contains(player);
    }

    @Test
    void theOwnBodyIsDrawnWhileMovingOrAnimating()
    {
        // A still player is not drawn, and 0.0004 of movement is too little, while 0.001 in total
        // since the last m_8119_ is enough. Another m_8119_ resets that baseline, after which a
        // running eating or attack state alone gets the body drawn.
        assertFalse(ownBodyDrawn());
        move(player, 0.0004);
        assertFalse(ownBodyDrawn());
        move(player, 0.0006);
        assertTrue(ownBodyDrawn());

        player.m_8119_();
        assertFalse(ownBodyDrawn());
        anims.getEatingAnimationState().m_216977_(0);
        assertTrue(ownBodyDrawn());
        anims.getEatingAnimationState().m_216973_();
        anims.getAttackAnimation2State().m_216977_(0);
        assertTrue(ownBodyDrawn());
    }

    @Test
    void armourIsHiddenInFirstPersonWhileMovingOrAnimating()
    {
        HumanoidArmorLayer<Player, PlayerModel<Player>, PlayerModel<Player>> layer = new HumanoidArmorLayer<>(renderer, new PlayerModel<>(), new PlayerModel<>());
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        // The chestplate draws once while the player stands still, and a running drinking state or
        // movement removes it. The player is still moving for the checks below, so an open
        // container screen or a detached camera each bring the armour back anyway.
        assertEquals(1, draws(layer, player));
        anims.getDrinkingAnimationState().m_216977_(0);
        assertEquals(0, draws(layer, player));
        anims.getDrinkingAnimationState().m_216973_();
        move(player, 0.01);
        assertEquals(0, draws(layer, player));

        minecraft.f_91080_ = new AbstractContainerScreen<>() {};
        assertEquals(1, draws(layer, player));
        minecraft.f_91080_ = null;
        camera.setup(player, true);
        assertEquals(1, draws(layer, player));

        camera.setup(player, false);
        HumanoidArmorLayer<Villager, HumanoidModel<Villager>, HumanoidModel<Villager>> villagerLayer = new HumanoidArmorLayer<>(HumanoidModel::new, new HumanoidModel<>(), new HumanoidModel<>());
        villager.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        move(villager, 0.01);
        // A moving villager seen from the player's camera keeps its armour.
        assertEquals(1, draws(villagerLayer, villager));
    }

    @Test
    void stuckArrowsAreHiddenInFirstPersonWhileMovingOrAnimating()
    {
        ArrowLayer<Player, PlayerModel<Player>> layer = new ArrowLayer<>(renderer);
        player.arrowCount = 2;
        // Two stuck arrows give two draws until an attack state runs or the player moves; a
        // detached camera shows them even while moving.
        assertEquals(2, draws(layer, player));
        anims.getAttackAnimation1State().m_216977_(0);
        assertEquals(0, draws(layer, player));
        anims.getAttackAnimation1State().m_216973_();
        move(player, 0.01);
        assertEquals(0, draws(layer, player));
        camera.setup(player, true);
        assertEquals(2, draws(layer, player));

        ArrowLayer<Villager, PlayerModel<Villager>> villagerLayer = new ArrowLayer<>(new LivingEntityRenderer<>(new EntityRendererProvider.Context(), new PlayerModel<>(), 0.5F));
        villager.arrowCount = 2;
        move(villager, 0.01);
        camera.setup(player, false);
        // The camera stays on the player, so the moving villager is not the camera's entity and
        // keeps both arrows.
        assertEquals(2, draws(villagerLayer, villager));
    }

    @Test
    void theSecondAttackDrawsTheHeldItemItself()
    {
        ItemInHandLayer<Player, PlayerModel<Player>> layer = new ItemInHandLayer<>(renderer, new ItemInHandRenderer());
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.BREAD));
        // The expected translations below are derived from these two offsets, -5 and 5.
        model.f_102811_.f_104200_ = -5.0F;
        model.f_102812_.f_104200_ = 5.0F;

        assertEquals(2, draws(layer, player));
        // With no attack running, the first draw's pose is only the offset in sixteenths: x = -5 /
        // 16 = -0.3125.
        assertTrue(poses.get(0).equals(new Matrix4f().translate(-5.0F / 16.0F, 0.0F, 0.0F), 1e-5F));

        // While the second attack runs, both hands still draw, the sword first. Arm 0 (side 1)
        // expects translate(-5/16), a half turn about Y, then translate(1/16, 0.56, -0.1). Arm 1
        // (side -1) mirrors this with 5/16 and -1/16.
        anims.getAttackAnimation2State().m_216977_(0);
        assertEquals(2, draws(layer, player));
        assertEquals(sword, drawn.get(0));
        for (int arm = 0; arm < 2; arm++)
        {
            float side = arm == 0 ? 1.0F : -1.0F;
            Matrix4f expected = new Matrix4f().translate(-side * 5.0F / 16.0F, 0.0F, 0.0F)
                    .rotateY((float) Math.PI).translate(side / 16.0F, 0.56F, -0.1F);
            assertTrue(poses.get(arm).equals(expected, 1e-5F), "arm " + arm + ": " + poses.get(arm));
        }

        // With f_92062_ set in first person, the layer draws nothing whether or not the attack
        // runs; THIRD_PERSON_BACK brings both draws back.
        minecraft.f_91066_.f_92062_ = true;
        assertEquals(0, draws(layer, player));
        anims.getAttackAnimation2State().m_216973_();
        assertEquals(0, draws(layer, player));
        minecraft.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertEquals(2, draws(layer, player));

        minecraft.f_91066_.setCameraType(CameraType.FIRST_PERSON);
        ItemInHandLayer<Villager, HumanoidModel<Villager>> villagerLayer = new ItemInHandLayer<>(HumanoidModel::new, new ItemInHandRenderer());
        villager.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // A villager holding only the sword gets one draw.
        assertEquals(1, draws(villagerLayer, villager));
    }
}
