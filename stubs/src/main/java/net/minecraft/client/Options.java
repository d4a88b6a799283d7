// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
