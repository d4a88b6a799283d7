// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client.animation;

public record AnimationChannel(Targets target, Keyframe... keyframes) {
    /** POSITION and ROTATION */
    public enum Targets { f_232250_, f_232251_ }

    /** LINEAR */
    public enum Interpolations { f_232230_ }
}
