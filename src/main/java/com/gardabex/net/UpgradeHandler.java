/*
 * Runs on the looper it was created on and turns UpgradeThread's messages into dialogs. The
 * progress dialog from the first message is kept in a field, so a later final-text or new-version
 * message can close it first. showNewVersion is static so the main screen can show the same dialog
 * from its launch extras without a handler.
 */
package com.gardabex.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.gardabex.dialog.MakeAlert;
import com.gardabex.listener.NothingDoneListener;
import com.gardabex.listener.SponsorListener;

/**
 * Shows UpgradeThread's messages: what 0 the waiting text, 1 a final text, 2 the new version.
 */
public class UpgradeHandler extends Handler {

	private Activity activity;
	private ProgressDialog dialog;

	public UpgradeHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The progress dialog is indeterminate and can be cancelled by the user. Its text
			// comes from the message object.
			dialog = ProgressDialog.show(activity, null, msg.obj.toString(), true, true);
			break;
		case 1:
			// Messages 1 and 2 need an earlier message 0 on the same handler, because they dismiss
			// the dialog it stored.
			dialog.dismiss();
			MakeAlert.show(activity, msg.obj.toString());
			break;
		case 2:
			dialog.dismiss();
			showNewVersion(activity, (Bundle) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	/**
	 * The bundle holds title, log and url; the download button opens the url in the browser.
	 */
	public static void showNewVersion(Activity activity, Bundle bundle) {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle(bundle.getString("title"));
		alert.setMessage(bundle.getString("log"));
		alert.setPositiveButton("下载", new SponsorListener(activity, bundle.getString("url")));
		alert.setNegativeButton("以后再说", new NothingDoneListener());
		alert.show();
	}
}
