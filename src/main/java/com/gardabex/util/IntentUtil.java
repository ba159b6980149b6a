/*
 * Wraps starting a screen and reading its launch data. Each requestActivity variant builds an
 * explicit intent for the given class and attaches a bundle or a result list.
 * requestActivityForResult attaches a folder path and asks for a result. The getRequest methods
 * read the same data back in the started screen. Sender and reader must agree on the form: a path
 * sent by requestActivityForResult is read back with getRequestString.
 */
package com.gardabex.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Starts the app's screens with what they need, and reads it back in the screen started.
 */
public class IntentUtil {

	/**
	 * The extra that carries a folder path or the search's list.
	 */
	public static final String REQUEST_TAG = "com.gardabex.REQUEST";

	public static void requestActivity(Activity activity, Class<?> c) {
		activity.startActivity(new Intent(activity, c));
	}

	public static void requestActivity(Activity activity, Class<?> c, Bundle bundle) {
		Intent it = new Intent(activity, c);
		it.putExtras(bundle);
		activity.startActivity(it);
	}

	public static void requestActivity(Activity activity, Class<?> c,
			ArrayList<HashMap<String, Object>> list) {
		Intent it = new Intent(activity, c);
		// The list travels as a Serializable, which ArrayList and HashMap are as long as their
		// values are too. FileListActivity casts it back from getSerializableExtra.
		it.putExtra(REQUEST_TAG, list);
		activity.startActivity(it);
	}

	public static void requestActivityForResult(Activity activity, Class<?> c, int requestCode,
			String path) {
		Intent it = new Intent(activity, c);
		it.putExtra(REQUEST_TAG, path);
		activity.startActivityForResult(it, requestCode);
	}

	public static Bundle getRequestBundle(Activity activity) {
		// Returns null when the intent carries no extras at all, so callers must check before
		// reading keys.
		return activity.getIntent().getExtras();
	}

	public static String getRequestString(Activity activity) {
		return activity.getIntent().getStringExtra(REQUEST_TAG);
	}

	/**
	 * The path of the file that another app asks to open with a VIEW intent, else null.
	 */
	public static String getRequestPath(Activity activity) {
		Intent it = activity.getIntent();
		if (Intent.ACTION_VIEW.equals(it.getAction()) && it.getData() != null) {
			return it.getData().getPath();
		}
		return null;
	}
}
