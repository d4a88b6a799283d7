// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(UseAnim.NONE, null));
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return this == EMPTY;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41614_() {
        return item.food != null;
    }

    public UseAnim m_41780_() {
        return item.useAnimation;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return item.tags.contains(tag);
    }

    public FoodProperties getFoodProperties(LivingEntity entity) {
        return item.food;
    }
}
