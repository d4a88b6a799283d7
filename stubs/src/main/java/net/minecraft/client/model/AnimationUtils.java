// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class AnimationUtils {
    /** Sways a part a little with the entity's age; scale sets the side. */
    public static void m_170341_(ModelPart part, float ageInTicks, float scale) {
        part.f_104205_ += scale * 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
    }
}
