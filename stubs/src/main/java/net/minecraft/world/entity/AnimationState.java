// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;

    public void m_216977_(int tick) {
        started = true;
    }

    public void m_216973_() {
        started = false;
    }

    public boolean m_216984_() {
        return started;
    }
}
