// Stand-in for Forge's class of this name: only what the mod uses.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
