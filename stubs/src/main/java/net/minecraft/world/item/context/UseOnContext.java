// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.item.context;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UseOnContext {
    /** Null when no player uses the item, as for a dispenser. */
    private final Player player;
    private final ItemStack itemStack;

    public UseOnContext(Player player, ItemStack itemStack) {
        this.player = player;
        this.itemStack = itemStack;
    }

    public ItemStack m_43722_() {
        return itemStack;
    }

    public Player m_43723_() {
        return player;
    }
}
