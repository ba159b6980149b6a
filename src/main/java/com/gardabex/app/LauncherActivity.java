/*
 * Skeleton of the start screen. onCreate sets the subclass's layout, picks one saying at random
 * from the subclass's string array, starts the scrolling text, and only then calls
 * startLauncherThread. Subclasses supply the resource ids and the start-up work through the
 * abstract methods.
 */
package com.gardabex.app;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

/**
 * Base of the start screen: shows the layout with a random saying and the running text, then
 * hands the start-up work to startLauncherThread.
 */
public abstract class LauncherActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResource());

		String[] sayings = getResources().getStringArray(getSayingArrayResource());
		TextView saying = (TextView) findViewById(getSayingViewId());
		// nextInt needs a non-empty array, so an empty saying array throws here.
		saying.setText(sayings[new Random().nextInt(sayings.length)]);
		// 跑马灯文字只在选中时滚动
		findViewById(getRunarViewId()).setSelected(true);

		startLauncherThread();
	}

	protected abstract int getLayoutResource();

	protected abstract int getSayingArrayResource();

	protected abstract int getSayingViewId();

	protected abstract int getRunarViewId();

	protected abstract void startLauncherThread();
}
