package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not to be had. Where Unity would deliver a
 * message to a game object of the running game, this logs it under the tag "Unity".
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
