// Stand-in for the game's client entry (Minecraft 1.20.1): constructs the @Mod class named by its
// argument, as Forge does, then plays a short session with it and prints what it sees.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.layers.ArrowLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalStateException(args[0] + " is not a @Mod class");
        }
        modClass.getConstructor().newInstance();
        System.out.println("Constructed mod " + mod.value());

        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91072_ = new MultiPlayerGameMode();
        Level level = new Level();
        Player player = new Player(level);
        Villager villager = new Villager(EntityType.VILLAGER, level);
        villager.setPos(2.0, 0.0, 0.0);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));

        List<Object> drawn = new ArrayList<>();
        MultiBufferSource buffers = drawn::add;
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        PlayerModel<Player> model = new PlayerModel<>();
        LivingEntityRenderer<Player, PlayerModel<Player>> renderer = new LivingEntityRenderer<>(context, model, 0.5F);
        List<RenderLayer<Player, PlayerModel<Player>>> layers = List.of(
                new HumanoidArmorLayer<>(renderer, new PlayerModel<>(), new PlayerModel<>()),
                new ArrowLayer<>(renderer),
                new ItemInHandLayer<>(renderer, new ItemInHandRenderer()));
        LevelRenderer levelRenderer = new LevelRenderer();
        levelRenderer.entities.add(player);
        levelRenderer.entities.add(villager);
        levelRenderer.renderBuffers = buffers;
        Camera camera = minecraft.f_91063_.m_109153_();

        for (int tick = 0; tick < 45; tick++) {
            player.m_8119_();
            villager.m_8119_();
            if (tick == 10 || tick == 14 || tick == 21) {
                player.m_21011_(InteractionHand.MAIN_HAND, false);
                player.m_5706_(villager);
            }
            if (tick >= 42 && tick < 44) {
                player.setPos(player.m_20185_() + 0.2, 0.0, 0.0);
            }

            drawn.clear();
            PoseStack poseStack = new PoseStack();
            camera.setup(player, false);
            levelRenderer.m_109599_(poseStack, 0.0F, 0L, false, camera, minecraft.f_91063_, new LightTexture(), new Matrix4f());
            // The game's LivingEntityRenderer.render poses its model and then runs its layers
            // within one call; the stub renderer has no such method, so this loop poses the model
            // and runs the layers itself, in that order.
            model.m_6973_(player, 0.0F, 0.0F, tick, 0.0F, 0.0F);
            for (RenderLayer<Player, PlayerModel<Player>> layer : layers) {
                layer.m_6494_(poseStack, buffers, 0xF000F0, player, 0.0F, 0.0F, 0.0F, tick, 0.0F, 0.0F);
            }
            System.out.printf("tick %2d: %-9s | own body %-6s | armour %-6s | sword %s%n", tick, playingAttack(player),
                    drawn.contains(player) ? "drawn" : "hidden",
                    drawn.contains(player.m_6844_(EquipmentSlot.CHEST)) ? "drawn" : "hidden",
                    drawn.contains(player.m_6844_(EquipmentSlot.MAINHAND)) ? "drawn" : "hidden");
        }
        System.out.println("Villager health " + villager.health + ", texture " + new VillagerRenderer(context).m_5478_(villager));
    }

    /** The mod adds the attack states to the player; the game only sees them by name. */
    private static String playingAttack(Player player) throws ReflectiveOperationException {
        for (int i = 1; i <= 3; i++) {
            AnimationState state = (AnimationState) Player.class.getMethod("getAttackAnimation" + i + "State").invoke(player);
            if (state.m_216984_()) {
                return "attack " + i;
            }
        }
        return "no attack";
    }
}
