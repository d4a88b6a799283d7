package com.example.anims.client.events;

/**
 * Shared by both distributions; ClientProxy builds on it.
 */
public class CommonProxy
{

}
