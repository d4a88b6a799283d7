package com.example.anims;

import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge constructs. The mod's work is done by the mixins in cooleranims.mixins.json.
 */
@Mod(CoolerAnims.MOD_ID)
public class CoolerAnims
{
    public static final String MOD_ID = "cooleranims";
}
