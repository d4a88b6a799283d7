// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity.ai;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    public final Set<Activity> activeActivities = new HashSet<>();

    public boolean m_21954_(Activity activity) {
        return activeActivities.contains(activity);
    }
}
