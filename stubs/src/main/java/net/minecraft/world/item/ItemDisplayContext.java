// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.item;

public enum ItemDisplayContext { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
