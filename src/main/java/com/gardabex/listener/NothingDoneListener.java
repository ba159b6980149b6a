/*
 * Serves dialogs whose cancel button needs no work, such as the upgrade dialog's "later" button in
 * UpgradeHandler.
 */
package com.gardabex.listener;

import android.content.DialogInterface;

/**
 * For a dialog button that only closes the dialog, which the dialog does by itself.
 */
public class NothingDoneListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
