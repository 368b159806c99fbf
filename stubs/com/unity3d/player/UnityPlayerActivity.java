package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which is not to be had. The real one hosts
 * Unity's player view; this one is a plain activity.
 */
public class UnityPlayerActivity extends Activity {
}
