/*
 * Dialog button action that finishes every screen held by Global, whichever button was pressed.
 */
package com.gardabex.listener;

import android.content.DialogInterface;

import com.gardabex.app.Global;

public class ExitApplicationListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Global.getInstance().exit();
	}
}
