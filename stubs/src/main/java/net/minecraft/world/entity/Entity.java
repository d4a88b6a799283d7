// Stand-in for the game's class of this name (Minecraft 1.20.1): only what the mod, the start and the tests use.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

public abstract class Entity extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {
    /** tickCount */
    public int f_19797_;
    /** entityData */
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    /** x and z at the previous tick */
    public double f_19854_;
    public double f_19856_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private boolean sprinting;
    private final Level level;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.level = level;
        this.m_8097_();
    }

    /**
     * Empty here, whereas the game declares this method abstract, so each entity class there must
     * supply its own body.
     */
    protected void m_8097_() {
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        this.f_19854_ = x;
        this.f_19856_ = z;
        this.f_19797_++;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** The movement since the previous tick. */
    public Vec3 m_20184_() {
        // Derived here from the x and z change since the previous tick, with y always 0; the game
        // instead returns the entity's stored motion vector.
        return new Vec3(x - f_19854_, 0.0, z - f_19856_);
    }
}
