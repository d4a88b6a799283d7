// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.level;

public class Level {
    /** isClientSide */
    public boolean f_46443_;
}
