/*
 * Drives the activity through Robolectric against the stub SDK and stub Unity player, and checks
 * it only through what gets logged: SDK calls under "SYGSDK", SDK answers under "kk" and messages
 * to Unity under "Unity". Each test launches a fresh activity with launch() and calls the methods
 * Unity would call. Tests that need queued main-thread work to finish idle the main looper before
 * they read a log. Pay and UploadRole take Gson JSON of SDKMessage, whose text buffers are longer
 * than their stated lengths, so cutting at the length is tested too.
 */
package com.taldaza.xx3.syg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sygsdk.common.SYGSDK;

import SDKFramework.SDKMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/**
	 * setup() takes the activity through create, start and resume, so the SDK setup and the dll
	 * check in onCreate have run before any test reads a log.
	 */
	private static UnityPlayerActivity launch() {
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/**
	 * Collects every message logged under the tag, in order. Robolectric clears ShadowLog between
	 * tests, so only this test's lines are seen.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Gives null when nothing was logged under the tag.
	 */
	private static String lastLog(String tag) {
		List<String> messages = logs(tag);
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** The text's bytes in a buffer longer than the text, as Unity's fixed buffers are. */
	private static byte[] buffer(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		// Four trailing zero bytes sit past the text. If the activity read the whole array instead
		// of stopping at the length, they would show up in the asserted strings.
		return Arrays.copyOf(bytes, bytes.length + 4);
	}

	/**
	 * Builds UploadRole JSON with Gson, which uses the same field names Unity sends. The names are
	 * percent-encoded, and each length is the encoded text's character count; for example,
	 * "S2%20East" has 9.
	 */
	private static String role(int type) {
		SDKMessage message = new SDKMessage();
		message.UploadRoleInfoType = type;
		message.RoleId = 7;
		message.RoleLevel = 30;
		message.AreaId = 2;
		message.RoleName = buffer("%E5%8B%87%E8%80%85");
		message.RoleNameLength = 18;
		message.ArenName = buffer("S2%20East");
		message.ArenNameLength = 9;
		message.GangName = buffer("Gang%2B1");
		message.GangNameLength = 8;
		message.Reserved1 = buffer("r%20");
		message.Reserved1Length = 4;
		return new Gson().toJson(message);
	}

	@Test
	public void launchCreatesAndInitialisesTheSdk() {
		launch();
		// Expects the SDK's onCreate, then initInterface with appid 0, then onResume. The one "kk"
		// line is the text the stub passes to the init listener.
		assertEquals(Arrays.asList("onCreate", "initInterface appid:0", "onResume"), logs("SYGSDK"));
		assertEquals(Arrays.asList("init success"), logs("kk"));
	}

	@Test
	public void dllsAreDeletedOnlyWhenTheVersionKeyChanges() throws Exception {
		// The files directory persists across the three launches in this test, so each launch sees
		// what the previous one left.
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		File dll = new File(dir, "Assembly-CSharp.dll");
		File firstpass = new File(dir, "Assembly-CSharp-firstpass.dll");
		File version = new File(dir, "DllVersion");

		// No version file: the dlls go and the current key is written.
		dll.createNewFile();
		firstpass.createNewFile();
		launch();
		assertFalse(dll.exists() || firstpass.exists());
		assertEquals("15/1.5.1", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8));

		// Same key: the dlls stay.
		dll.createNewFile();
		firstpass.createNewFile();
		launch();
		assertTrue(dll.exists() && firstpass.exists());

		// Another key: the dlls go and the key is rewritten.
		Files.write(version.toPath(), "14/1.5.0".getBytes(StandardCharsets.UTF_8));
		// Any stored key other than "15/1.5.1" counts as changed, and "14/1.5.0" is one such key.
		launch();
		assertFalse(dll.exists() || firstpass.exists());
		assertEquals("15/1.5.1", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void channelSettingsMatchTheInstalledVersion() throws Exception {
		UnityPlayerActivity activity = launch();
		String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		assertEquals(versionName, activity.GetVersion());
		assertEquals(101, activity.GetPlatform());
		assertTrue(activity.GetSDKHaveExit());
	}

	@Test
	public void deviceWithoutHuaweiNotchApiHasNoNotch() {
		assertFalse(launch().GetIsHeteromorphism());
	}

	@Test
	public void loginSendsTheSdkUidToUnity() {
		UnityPlayerActivity activity = launch();
		activity.Login();
		String uid = activity.getSharedPreferences("sygsdk", Context.MODE_PRIVATE).getString("uid", null);
		// The stub keeps the uid in the "sygsdk" preferences, so reading it back gives the value
		// the activity must pass to Unity.
		assertEquals("AndroidDefaultCallbackMessage.onLoginSucc(" + uid + ")", lastLog("Unity"));
	}

	@Test
	public void payDropsTheFractionAndCutsBuffersAtTheirLengths() {
		UnityPlayerActivity activity = launch();
		// Money 6.9 becomes amount 6. The OrderId bytes cut at length 3 must give "O12", and
		// RoleName cut at 4 must give "Hero".
		activity.Pay("{\"Money\":6.9,\"RoleId\":1001,\"RoleLevel\":12,\"AreaId\":3,"
				+ "\"OrderId\":[79,49,50,0,0],\"OrderIdLength\":3,\"RoleName\":[72,101,114,111,0,0],\"RoleNameLength\":4}");
		shadowOf(Looper.getMainLooper()).idle();
		String answer = lastLog("kk");
		assertTrue(answer, answer.startsWith("充值界面关闭unpaid|billno=O12|amount=6|subject=元宝"
				+ "|roleid=1001|rolename=Hero|rolelevel=12|serverid=3|"));
	}

	@Test
	public void payKeepsItsOwnRequestWhenUnityReportsARoleBeforeThePaymentRuns() throws Exception {
		final UnityPlayerActivity activity = launch();
		// Both calls run on one background thread, as Unity's do. The main looper is idled only
		// after UploadRole, so the payment runs after the role message has arrived. The check
		// fails if the payment then carries the role's roleid 7 or its name instead of 1001 and
		// "Hi".
		Thread unity = new Thread(() -> {
			activity.Pay("{\"Money\":30,\"RoleId\":1001,\"OrderId\":[79,49],\"OrderIdLength\":2,\"RoleName\":[72,105],\"RoleNameLength\":2}");
			activity.UploadRole(role(3));
		});
		unity.start();
		unity.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lastLog("kk"), lastLog("kk").contains("|billno=O1|amount=30|subject=元宝|roleid=1001|rolename=Hi|"));
	}

	@Test
	public void uploadRoleReportsEnterServerWithDecodedNames() {
		launch().UploadRole(role(3));
		// Role, server and gang names are expected percent-decoded (%20 to a space, %2B to a
		// plus), while reserved stays as sent. Diamond and vipLevel are 0 because role() leaves
		// them unset.
		assertEquals("setExtData enterServer|roleId:7|roleName:勇者|roleLevel:30|serverId:2|serverName:S2 East"
				+ "|diamond:0|vipLevel:0|gangName:Gang+1|reserved:r%20|time:0", lastLog("SYGSDK"));
	}

	@Test
	public void uploadRoleNamesEachTypeAndTimesOnlyLevelUp() {
		UnityPlayerActivity activity = launch();
		activity.UploadRole(role(2));
		assertTrue(lastLog("SYGSDK").startsWith("setExtData createRole|"));
		assertTrue(lastLog("SYGSDK").endsWith("|time:0"));

		// levelUp is the only type here expected to carry a time: Unix seconds lying between the
		// clock readings taken before and after the call.
		long before = System.currentTimeMillis() / 1000;
		activity.UploadRole(role(4));
		String levelUp = lastLog("SYGSDK");
		assertTrue(levelUp.startsWith("setExtData levelUp|"));
		long time = Long.parseLong(levelUp.substring(levelUp.indexOf("|time:") + 6));
		assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);

		// Types 1 and 5 must add no setExtData line, so the count of SYGSDK lines stays the same.
		int reports = logs("SYGSDK").size();
		activity.UploadRole(role(1));
		activity.UploadRole(role(5));
		assertEquals(reports, logs("SYGSDK").size());
	}

	@Test
	public void logoutFromUnityAndAccountSwitchInSdkTellUnity() {
		UnityPlayerActivity activity = launch();
		activity.Logout();
		assertEquals(Arrays.asList("AndroidDefaultCallbackMessage.onLogoutSucc()"), logs("Unity"));
		// switchAccount calls whatever listener the activity passed to setUserListener. A second
		// onLogoutSucc reaching Unity therefore shows that this listener was registered.
		SYGSDK.switchAccount();
		assertEquals(2, logs("Unity").size());
		assertEquals("AndroidDefaultCallbackMessage.onLogoutSucc()", lastLog("Unity"));
	}

	@Test
	public void exitCancelledKeepsTheGameAndConfirmedEndsWithStatusZero() {
		UnityPlayerActivity activity = launch();
		activity.ExitSdk();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel goes to the listener's fail path, which must leave the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.ExitSdk();
		// Starts at -1, so the assertion fails if System.exit is never reached.
		final int[] status = {-1};
		// The manager records the exit code and turns System.exit into a SecurityException, so the
		// test JVM keeps running. checkPermission is empty so that both setting and later removing
		// the manager are allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// Expects pause, stop, restart, resume and newIntent, then an activity result with codes 1
		// and 2, each forwarded to the SDK in this order.
		controller.pause().stop().restart().resume().newIntent(new Intent());
		shadowOf(controller.get()).callOnActivityResult(1, 2, new Intent());
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onCreate", "initInterface appid:0", "onResume", "onPause", "onStop",
				"onRestart", "onResume", "onNewIntent", "onActivityResult 1 2", "onPause", "onStop", "onDestroy"), logs("SYGSDK"));
	}
}
