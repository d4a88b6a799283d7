/*
 * Tests the villager changes: the IS_PANICKING flag in synced entity data, the texture the
 * villager renderer returns, and the walk animation CustomVillagerAnimation defines. Each test
 * uses one fresh villager in a level with default settings.
 */
package com.example.anims;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.example.anims.client.anim.CustomVillagerAnimation;
import com.example.anims.client.utils.VillagerAccessor;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class VillagerTest
{
    private final Villager villager = new Villager(EntityType.VILLAGER, new Level());

    private boolean panicking()
    {
        return villager.getEntityData().get(VillagerAccessor.IS_PANICKING);
    }

    @Test
    void thePanicFlagFollowsTheBrain()
    {
        // On this level, m_8119_ sets the flag from whether f_37984_ is among the brain's active
        // activities. On a level with f_46443_ set, m_8119_ leaves a flag written through
        // m_135381_ as it is.
        assertEquals(false, panicking());
        villager.m_6274_().activeActivities.add(Activity.f_37984_);
        villager.m_8119_();
        assertEquals(true, panicking());
        villager.m_6274_().activeActivities.clear();
        villager.m_8119_();
        assertEquals(false, panicking());

        Level clientLevel = new Level();
        clientLevel.f_46443_ = true;
        Villager shown = new Villager(EntityType.VILLAGER, clientLevel);
        shown.getEntityData().m_135381_(VillagerAccessor.IS_PANICKING, true);
        shown.m_8119_();
        assertEquals(true, shown.getEntityData().get(VillagerAccessor.IS_PANICKING));
    }

    @Test
    void everyVillagerWearsTheModsTexture() throws IOException
    {
        String texture = new VillagerRenderer(new EntityRendererProvider.Context()).m_5478_(villager).toString();
        // The location must be in the mod's namespace, and the file at
        // assets/cooleranims/textures/entities/custom_villager.png must start with the first four
        // bytes of the PNG signature.
        assertEquals("cooleranims:textures/entities/custom_villager.png", texture);
        try (InputStream png = ClassLoader.getSystemResourceAsStream("assets/" + texture.replace(':', '/')))
        {
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, png.readNBytes(4));
        }
    }

    @Test
    void theWalkCycleBuildsAsWritten()
    {
        AnimationDefinition walk = CustomVillagerAnimation.WALK;
        // The walk lasts 1.5 seconds and loops. Bone names are compared as an ordered list, so the
        // definition must keep the order in which bones were added.
        assertEquals(1.5F, walk.lengthInSeconds());
        assertTrue(walk.looping());
        assertEquals(List.of("arms", "body", "head", "right_leg", "left_leg"), List.copyOf(walk.boneAnimations().keySet()));
        // Arms, body and head have one f_232251_ channel each; both legs have f_232250_ then
        // f_232251_.
        for (String bone : List.of("arms", "body", "head"))
        {
            List<AnimationChannel> channels = walk.boneAnimations().get(bone);
            assertEquals(1, channels.size());
            assertEquals(AnimationChannel.Targets.f_232251_, channels.get(0).target());
        }
        for (String leg : List.of("right_leg", "left_leg"))
        {
            List<AnimationChannel> channels = walk.boneAnimations().get(leg);
            assertEquals(List.of(AnimationChannel.Targets.f_232250_, AnimationChannel.Targets.f_232251_), channels.stream().map(AnimationChannel::target).toList());
        }
        // The sixth keyframe of the right leg's second channel sits at 1.25 s with x = 17.5
        // degrees in radians, about 0.3054. The fourth keyframe of the left leg's first channel
        // sits at 0.75 s with (0, -1.2, -1.36).
        Keyframe rightLegTurn = walk.boneAnimations().get("right_leg").get(1).keyframes()[5];
        assertEquals(1.25F, rightLegTurn.timestamp());
        assertTrue(rightLegTurn.target().equals(new Vector3f((float) Math.toRadians(17.5), 0.0F, 0.0F), 1e-6F));
        Keyframe leftLegStep = walk.boneAnimations().get("left_leg").get(0).keyframes()[3];
        assertEquals(0.75F, leftLegStep.timestamp());
        assertEquals(new Vector3f(0.0F, -1.2F, -1.36F), leftLegStep.target());
    }
}
