/*
 * Holds an activity and an address. On any button press it starts a VIEW intent for the address,
 * and the system chooses which app opens it.
 */
package com.gardabex.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the browser.
 */
public class SponsorListener implements DialogInterface.OnClickListener {

	private Activity activity;
	private String url;

	public SponsorListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
