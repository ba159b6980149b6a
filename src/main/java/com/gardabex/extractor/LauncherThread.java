/*
 * Does the startup work on a background thread while the splash screen is shown. A 3000 ms timer
 * posts what 1 to LauncherHandler as a fallback. Meanwhile the thread checks the SD card, copies
 * an asset directory to it, and, on Wi-Fi only, downloads and parses the upgrade XML. It posts
 * what 2 with title, log and url when the remote versionCode is higher than the installed one, and
 * what 1 otherwise. LauncherHandler ignores anything that arrives once the activity is finishing,
 * so the main screen opens once.
 */
package com.gardabex.extractor;

import android.app.Activity;
import android.os.Bundle;

import com.gardabex.dialog.ExitDialog;
import com.gardabex.filesystem.Assets;
import com.gardabex.filesystem.Sdcard;
import com.gardabex.info.Software;
import com.gardabex.net.Downloader;
import com.gardabex.net.NetworkState;
import com.gardabex.net.UpgradeXmlParser;
import com.gardabex.util.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LauncherThread extends Thread
{
	private LauncherHandler handler;
	private Activity activity;
	
	public LauncherThread(Activity activity)
	{
		this.activity = activity;
		this.handler = new LauncherHandler(activity);
	}
	
	@Override
	public void run()
	{
		// LauncherHandler has no case for what 0, so this message causes no action there.
		handler.obtainMessage(0).sendToTarget();
		
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				handler.obtainMessage(1).sendToTarget();
			}
		};
		Timer timer = new Timer();
		// After 3000 ms a what 1 is posted if the work below has not ended by then.
		timer.schedule(task, 3000);
		
		//如果SD卡不可用，则提示退出
		if (!Sdcard.isAvailable())
		{
			// A dialog needs the UI thread's Looper, so the prompt is shown there.
			this.activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					ExitDialog.show(activity, "亲，不好意思！本软件依赖于SD卡，但是当前设备的SD卡不可用，请装载SD卡后再使用。");
				}
			});
		}
		
		// Copies the asset directory "zhoujianhua" to a directory of the same name on the SD card.
		Assets.copyDirToSdcard(this.activity, "zhoujianhua", "zhoujianhua");
		
		//仅在WiFi网络可用时检查是否需要更新，结果以消息发送给UI线程
		if (NetworkState.isWifi(activity) && NetworkState.isAvailable(activity))
		{
			String xmlContent;
			UpgradeXmlParser uxp = new UpgradeXmlParser();
			Software soft = new Software(activity);
			try
			{
				xmlContent = Downloader.readText(soft.getUpgradeXml());
				
				HashMap<String, String> info = uxp.parse(xmlContent);

				int currentVersion = soft.getVersionCode();
				// For example, a remote "5" against an installed 4 gives 5 > 4, so what 2 is
				// posted. A missing field throws on trim and a non-number throws in parseInt, and
				// both fall into the catch below.
				int lastVersion = Integer.parseInt(info.get("versionCode").trim());
				if (lastVersion > currentVersion) //需要更新
				{
					Bundle bundle = new Bundle();
					bundle.putString("title", "发现新版本：v" + info.get("versionName").trim());
					bundle.putString("log", info.get("log").trim());
					bundle.putString("url", info.get("url").trim());
					handler.obtainMessage(2, bundle).sendToTarget();
				}
				else
				{
					handler.obtainMessage(1).sendToTarget();
				}
			}
			catch (Exception e)
			{
				// Any download, parse or field error still opens the main screen normally, with no
				// update offer.
				handler.obtainMessage(1).sendToTarget();
				LogUtil.error("LauncherThread:" + e.toString());
			}
		}
		else
		{
			handler.obtainMessage(1).sendToTarget();
		}
		// Cancelling stops the fallback if it has not fired yet; if the check took longer than
		// 3000 ms, both messages arrive and the handler drops the later one.
		timer.cancel();
	}
}
