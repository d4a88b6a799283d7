// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item IRON_SWORD = new Item(UseAnim.NONE, null, ItemTags.f_271388_);
    public static final Item IRON_CHESTPLATE = new Item(UseAnim.NONE, null);
    public static final Item BREAD = new Item(UseAnim.EAT, new FoodProperties(false));
    public static final Item GOLDEN_APPLE = new Item(UseAnim.EAT, new FoodProperties(true));
    public static final Item POTION = new Item(UseAnim.DRINK, null);
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = new Item(UseAnim.DRINK, new FoodProperties(false));
}
