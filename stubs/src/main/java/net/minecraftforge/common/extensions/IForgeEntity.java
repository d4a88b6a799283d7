// Stand-in for Forge's class of this name: only what the mod uses.
package net.minecraftforge.common.extensions;

public interface IForgeEntity {}
