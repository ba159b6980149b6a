/*
 * Checks the app's start: SplashActivity shows one of the array_saying texts with runar selected,
 * then hands over to MainActivity exactly once and finishes itself. MainActivity then offers the
 * card's root as the search folder. A second test leaves the card unmounted and expects the splash
 * to raise a dialog saying the SD card is unavailable instead.
 */
package com.gardabex.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest
{
	@Test
	public void startsOnOneMainScreenAtTheCardsRoot() throws Exception
	{
		// The card is mounted before the splash is built, so startup takes the normal path rather
		// than the no-card dialog.
		File root = TestSupport.mountCard();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		String saying = ((TextView)splash.findViewById(R.id.saying)).getText().toString();
		assertTrue(Arrays.asList(splash.getResources().getStringArray(R.array.array_saying)).contains(saying));
		assertTrue(splash.findViewById(R.id.runar).isSelected());
		
		// past the 3 s timer too, the main screen is asked for once
		Thread.sleep(3500);
		// The sleep lets the timer fire in real time, and idle then runs whatever it posted to the
		// main looper.
		shadowOf(Looper.getMainLooper()).idle();
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
		
		// The very intent the splash sent is used to build the screen, so any extras it carries
		// reach MainActivity.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals(root.getAbsolutePath(), ((TextView)activity.findViewById(R.id.edt_select_dir)).getText().toString());
		// The root starts out with no such file, so this expects startup to have written it there.
		assertTrue(new File(root, "zhoujianhua/readme.txt").isFile());
		System.out.println("Main screen open, search folder: " + root);
	}
	
	@Test
	public void withoutCardPromptsToExit() throws Exception
	{
		Robolectric.setupActivity(SplashActivity.class);
		// The dialog can come from another thread, so the test polls for it instead of checking at
		// once.
		TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("当前设备的SD卡不可用"));
	}
}
