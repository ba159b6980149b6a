/*
 * Shows a toast straight away, short or long, for the given context and text.
 */
package com.gardabex.dialog;

import android.content.Context;
import android.widget.Toast;

public class MakeToast {

	public static void shortShow(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void longShow(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
