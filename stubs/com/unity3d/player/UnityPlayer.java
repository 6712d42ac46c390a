package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's UnityPlayer: a message sent to a Unity object is only logged.
 */
public class UnityPlayer {
    private static String TAG = "UnityPlayer";

    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.w(TAG, obj + "." + method + "(" + msg + ")");
    }
}
