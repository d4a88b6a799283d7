// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    /** Null until the player joins a world. */
    public MultiPlayerGameMode f_91072_;
    /** Null while no screen is open. */
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return instance;
    }
}
