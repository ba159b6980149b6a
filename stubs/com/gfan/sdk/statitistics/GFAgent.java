/*
 * Stand-in for the Gfan analytics and feedback SDK, which cannot be had here. Each call leaves a
 * log line in place of a report to the vendor's server; the feedback form is the app's
 * gfan_send_feedback layout, and what is submitted goes to the log.
 */
package com.gfan.sdk.statitistics;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.gardabex.extractor.R;

public class GFAgent {

	private static final String TAG = "GFAgent";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setReportUncaughtExceptions(boolean report) {
		Log.i(TAG, "report uncaught exceptions: " + report);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onError(Context context, Throwable e) {
		Log.i(TAG, "error " + e);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onStartFeedbackActivity(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gfan_send_feedback);
		final TextView content = (TextView) dialog.findViewById(R.id.gfan_feedback_content);
		final TextView contact = (TextView) dialog.findViewById(R.id.gfan_feedback_contact);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.gfan_analyse_feedback_submit) {
					if (content.getText().toString().trim().length() == 0) {
						Toast.makeText(context, R.string.TCFeedbackCannotEmpty, Toast.LENGTH_SHORT).show();
						return;
					}
					Log.i(TAG, "feedback: " + content.getText() + " contact: " + contact.getText());
					Toast.makeText(context, R.string.TCFeedbackAlreadySubmit, Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
			}
		};
		dialog.findViewById(R.id.gfan_analyse_feedback_submit).setOnClickListener(listener);
		dialog.findViewById(R.id.gfan_analyse_feedback_cancel).setOnClickListener(listener);
		dialog.show();
	}
}
