/*
 * Supplies LauncherActivity with the splash layout, the saying array and two view ids, and starts
 * LauncherThread to do the startup work.
 */
package com.gardabex.extractor;

import com.gardabex.app.LauncherActivity;

public class SplashActivity extends LauncherActivity
{
	@Override
	protected int getLayoutResource()
	{
		return R.layout.splash;
	}

	@Override
	protected int getSayingArrayResource()
	{
		return R.array.array_saying;
	}

	@Override
	protected int getSayingViewId()
	{
		return R.id.saying;
	}

	@Override
	protected int getRunarViewId()
	{
		return R.id.runar;
	}

	@Override
	protected void startLauncherThread()
	{
		new LauncherThread(this).start();
	}
}
