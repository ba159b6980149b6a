/*
 * Gives later screens a Back menu item at order 6 that finishes only the current screen. Every
 * other item is still passed on to BaseActivity through super.
 */
package com.gardabex.app;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the screens after the main one: adds Back to the menu, which closes the screen.
 */
public class BaseOtherActivity extends BaseActivity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, BACK_ID, 6, BACK_NAME).setIcon(
				android.R.drawable.ic_menu_revert);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == BACK_ID) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
