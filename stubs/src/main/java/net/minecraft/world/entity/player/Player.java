// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_36391_(boolean ignoreHunger) {
        return ignoreHunger || foodData.m_38721_();
    }

    public void m_5706_(Entity target) {
        target.m_6469_(new DamageSource(), 1.0F);
    }

    public void m_36401_(int levels) {
    }
}
