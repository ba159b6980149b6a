/*
 * Keeps a single shared list of opened screens. Screens are added through addActivity, and exit
 * finishes each one in turn, then empties the list so a second exit finishes nothing again.
 */
package com.gardabex.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every screen the app opens, so that exiting closes them all.
 */
public class Global {

	private static final Global instance = new Global();
	private List<Activity> activities = new ArrayList<Activity>();

	public static Global getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every held screen, which ends the app.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
