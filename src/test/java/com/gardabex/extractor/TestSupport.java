/*
 * Every wait here goes through idleUntil, which checks a condition and drains the main looper in
 * turns, failing after about 10 s. nextAlert and next are built on it. They tell when a dialog or
 * a screen change, that the app makes from its own threads, has arrived.
 */
package com.gardabex.extractor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the tests share: the card mounted as a phone has it, waiting for the app's threads, the
 * next screen the app opens, and the options menu.
 */
class TestSupport
{
	static File mountCard()
	{
		// Only the shadowed state changes. The directory returned is Robolectric's external
		// storage folder, which the app then sees as the card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Environment.getExternalStorageDirectory();
	}
	
	/** Runs the main looper until the app's threads have reported what done waits for. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// There are 200 rounds of 50 ms, so the wait is about 10 s. The condition is tested before
		// the first sleep, so a condition that already holds costs no waiting.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checking once more here turns a timeout into a failed assertion instead of a silent
		// return.
		assertTrue("the app did not get there in time", done.getAsBoolean());
	}
	
	/** A dialog newer than before, once the progress dialogs are gone. */
	static AlertDialog nextAlert(AlertDialog before) throws InterruptedException
	{
		// Dialogs are compared by identity with before, which may be null when none was shown yet.
		// A ProgressDialog is itself an AlertDialog, so it must be excluded or a spinner would
		// count as the answer.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	/** Waits for the screen that from opens next, and opens it. */
	static <T extends Activity> T next(Activity from, Class<T> c) throws InterruptedException
	{
		// The intent is only peeked at, so getNextStartedActivity below still finds it.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent it = shadowOf(from).getNextStartedActivity();
		assertTrue(it.toString(), it.getComponent().getClassName().equals(c.getName()));
		return Robolectric.buildActivity(c, it).setup().get();
	}
	
	/** Picks an item of the menu that the screen builds. */
	static void clickMenu(Activity activity, int id)
	{
		// A fresh menu is built on each call, so no item state carries over from an earlier click.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(id);
		assertNotNull(item);
		activity.onOptionsItemSelected(item);
	}
}
