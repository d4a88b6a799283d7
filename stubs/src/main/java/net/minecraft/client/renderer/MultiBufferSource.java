// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.renderer;

/** A draw asks for a buffer, naming what it draws. */
@FunctionalInterface
public interface MultiBufferSource {
    void getBuffer(Object drawn);
}
