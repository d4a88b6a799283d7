// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252781_(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    public void m_252880_(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public Matrix4f pose() {
        return poses.peek();
    }

    /** True when every push has been popped. */
    public boolean clear() {
        return poses.size() == 1;
    }
}
