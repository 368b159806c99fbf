package com.sygsdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.sygsdk.model.LoginMessageinfo;
import com.sygsdk.model.PaymentInfo;

import java.util.UUID;

/**
 * Stand-in for the SYG SDK, a sign-in and billing service that is not to be had. Its screens,
 * server and float menu are not rebuilt: login signs in a guest kept per install, billing always
 * answers unpaid, reports and lifecycle calls are logged under the tag "SYGSDK", and the exit
 * confirmation is a plain dialog.
 */
public class SYGSDK {

	private static final String TAG = "SYGSDK";

	private static UserApiListenerInfo userListener;

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void initInterface(Context context, int appid, String appkey, InitListener listener) {
		Log.i(TAG, "initInterface appid:" + appid);
		listener.Success("init success");
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userListener = listener;
	}

	/** Stands for the player's tap on "switch account" in the SDK's float menu. */
	public static void switchAccount() {
		Log.i(TAG, "switchAccount");
		userListener.onLogout(null);
	}

	/** Signs in a guest at once; the uid is made on the first login of an install and kept. */
	public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener) {
		SharedPreferences preferences = activity.getSharedPreferences("sygsdk", Context.MODE_PRIVATE);
		String uid = preferences.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			preferences.edit().putString("uid", uid).apply();
		}
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		listener.onSuccess(new LoginMessageinfo("success", "guest", time, uid));
	}

	/** Nothing is charged: the answer is that of a recharge screen closed without paying. */
	public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
		Log.i(TAG, "payment " + info);
		listener.onSuccess("unpaid|" + info);
	}

	public static void setExtData(Context context, String event, String roleId, String roleName,
			String roleLevel, String serverId, String serverName, String diamond, String vipLevel,
			String gangName, String reserved, String time) {
		Log.i(TAG, "setExtData " + event + "|roleId:" + roleId + "|roleName:" + roleName
				+ "|roleLevel:" + roleLevel + "|serverId:" + serverId + "|serverName:" + serverName
				+ "|diamond:" + diamond + "|vipLevel:" + vipLevel + "|gangName:" + gangName
				+ "|reserved:" + reserved + "|time:" + time);
	}

	public static void exit(Activity activity, final ExitListener listener) {
		Log.i(TAG, "exit: asking the player");
		new AlertDialog.Builder(activity)
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", (dialog, which) -> listener.ExitSuccess("exit"))
				.setNegativeButton("Cancel", (dialog, which) -> listener.fail("cancel"))
				.show();
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
