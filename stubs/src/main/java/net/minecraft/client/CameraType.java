// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK;

    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
