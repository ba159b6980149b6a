/*
 * Base for the main screen. On creation it checks the launch extras for a new-version bundle, and
 * its options menu adds an Exit item that shows ExitDialog.
 */
package com.gardabex.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gardabex.dialog.ExitDialog;
import com.gardabex.net.UpgradeHandler;
import com.gardabex.util.IntentUtil;

/**
 * Base of the main screen: adds Exit to the menu and shows the new version that start-up found.
 */
public class BaseMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LauncherHandler hands over title, log and url when a new version is out.
		Bundle bundle = IntentUtil.getRequestBundle(this);
		// A plain launch may have null extras or lack the "url" key, so this check opens the
		// dialog only when start-up passed an upgrade.
		if (bundle != null && bundle.containsKey("url")) {
			UpgradeHandler.showNewVersion(this, bundle);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, EXIT_ID, 6, EXIT_NAME).setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == EXIT_ID) {
			ExitDialog.show(this);
		}
		// The call to super still runs after Exit, so BaseActivity can handle any item it added
		// itself.
		return super.onOptionsItemSelected(item);
	}
}
