// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    private final Brain<Villager> brain = new Brain<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Brain<Villager> m_6274_() {
        return brain;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
