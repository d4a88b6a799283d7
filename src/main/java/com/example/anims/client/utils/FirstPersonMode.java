package com.example.anims.client.utils;

/**
 * Whether the camera's own entity is being drawn for the first-person view this frame.
 */
public class FirstPersonMode
{
    private static boolean firstPersonPass;

    public static void setFirstPersonPass(boolean firstPersonPass)
    {
        FirstPersonMode.firstPersonPass = firstPersonPass;
    }
}
