// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    /** detached */
    private boolean f_90560_;
    private Entity entity;
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);

    public void setup(Entity entity, boolean detached) {
        this.entity = entity;
        this.f_90560_ = detached;
        this.m_90584_(entity.m_20185_(), entity.getY(), entity.m_20189_());
    }

    public Entity m_90592_() {
        return entity;
    }

    public boolean m_90594_() {
        return f_90560_;
    }

    public Vec3 getPosition() {
        return position;
    }

    protected void m_90581_(Vec3 position) {
        this.position = position;
    }

    protected void m_90584_(double x, double y, double z) {
        this.m_90581_(new Vec3(x, y, z));
    }
}
