// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class LevelRenderer {
    public final List<Entity> entities = new ArrayList<>();
    public MultiBufferSource renderBuffers = drawn -> {};

    /** renderLevel: the camera's own entity is drawn only when the camera is detached. */
    public void m_109599_(PoseStack poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f projection) {
        boolean detached = camera.m_90594_();
        Vec3 position = camera.getPosition();
        for (Entity entity : entities) {
            if (entity != camera.m_90592_() || detached) {
                this.m_109517_(entity, position.x, position.y, position.z, partialTick, poseStack, renderBuffers);
            }
        }
    }

    private void m_109517_(Entity entity, double cameraX, double cameraY, double cameraZ, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        buffers.getBuffer(entity);
    }

    public void m_109482_() {
    }
}
