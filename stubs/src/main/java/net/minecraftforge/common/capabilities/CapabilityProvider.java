// Stand-in for Forge's class of this name: only what the mod uses.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityProvider<B> {
    protected CapabilityProvider(Class<B> baseClass) {
    }
}
