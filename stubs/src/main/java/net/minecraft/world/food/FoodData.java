// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;

    public boolean m_38721_() {
        return foodLevel < 20;
    }
}
