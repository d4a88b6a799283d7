// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    /** SWORDS */
    public static final TagKey<Item> f_271388_ = new TagKey<>();
}
