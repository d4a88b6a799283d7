// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final EntityType<Villager> VILLAGER = new EntityType<>();
}
