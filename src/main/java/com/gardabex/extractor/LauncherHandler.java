package com.gardabex.extractor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.gardabex.util.IntentUtil;

/**
 * The first what 1 or what 2 message starts MainActivity, with the update bundle for 2, and
 * finishes this activity. Later ones and other codes are ignored.
 */
public class LauncherHandler extends Handler
{
	private Activity activity;
	
	public LauncherHandler(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// When the update check outlasts the timer, both send one: the main screen opens only once.
		if (this.activity.isFinishing())
		{
			return;
		}
		switch (msg.what)
		{
		case 1:
			IntentUtil.requestActivity(this.activity, MainActivity.class);
			this.activity.finish();
			break;
			
		case 2:
			Bundle bundle = (Bundle)msg.obj;
			IntentUtil.requestActivity(this.activity, MainActivity.class, bundle);
			this.activity.finish();
			break;

		default:
			break;
		}
		
		super.handleMessage(msg);
	}

}
