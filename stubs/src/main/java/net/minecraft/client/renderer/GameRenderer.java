// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    public boolean renderHand = true;

    public Camera m_109153_() {
        return mainCamera;
    }

    public void m_172736_(boolean renderHand) {
        this.renderHand = renderHand;
    }
}
