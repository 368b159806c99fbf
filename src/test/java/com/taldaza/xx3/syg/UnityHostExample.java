package com.taldaza.xx3.syg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (here Robolectric) launches the activity, then this plays the Unity game's
 * part. It reads calls, one a line: a method name and, where the method takes one, its String
 * argument after a space. Each is invoked on the activity by name, as Unity does. The calls come
 * from the file named by -Dcalls, else from unity-calls.txt beside this example.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerActivity> controller =
				Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity activity = controller.get();

		String file = System.getProperty("calls");
		InputStream calls = file == null
				? UnityHostExample.class.getResourceAsStream("/unity-calls.txt")
				: new FileInputStream(file);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(calls, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				int space = line.indexOf(' ');
				String name = space < 0 ? line : line.substring(0, space);
				Method method = space < 0
						? UnityPlayerActivity.class.getMethod(name)
						: UnityPlayerActivity.class.getMethod(name, String.class);
				Object result = space < 0 ? method.invoke(activity) : method.invoke(activity, line.substring(space + 1));
				System.out.println("Unity called " + name
						+ (method.getReturnType() == void.class ? "" : " -> " + result));
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		controller.pause().stop().destroy();
	}
}
