/*
 * Empty client-only subclass of CommonProxy, subscribed to the mod event bus.
 */
package com.example.anims.client.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy extends CommonProxy
{

}
