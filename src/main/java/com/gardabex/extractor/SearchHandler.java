/*
 * Gathers SearchThread's results on the UI thread. what 0 updates the dialog text. what 2 adds one
 * map per found file to mapList, holding name, length, absolute path and a false directory flag.
 * what 1 closes the dialog and then either opens FileListActivity with the list or shows a toast
 * when the list is empty. Messages are handled in order, so every what 2 posted before what 1 is
 * already in the list.
 */
package com.gardabex.extractor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.gardabex.dialog.MakeToast;
import com.gardabex.util.IntentUtil;
import com.gardabex.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchHandler extends Handler
{
	private Activity activity;
	private ProgressDialog dialog;
	
	private ArrayList<HashMap<String, Object>> mapList;
	
	public SearchHandler(Activity activity)
	{
		this.activity = activity;
		dialog = ProgressDialog.show(activity, "搜索中", "请稍候....", true, true);
		mapList = new ArrayList<HashMap<String,Object>>();
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			dialog.setMessage(msg.obj.toString());
			break;
			
		case 1:
			this.dialog.dismiss();
			if (mapList.size() >= 1)
			{
				LogUtil.debug(mapList.get(0).toString());
				IntentUtil.requestActivity(this.activity, FileListActivity.class, mapList);
			}
			else
			{
				MakeToast.longShow(activity, "该目录下未找到Word、PPT、Excel等文档");
			}
			break;
			
		case 2:
			File file = (File)msg.obj;
			HashMap<String,Object> map = new HashMap<String, Object>();
			map.put("file_isdir", false);
			map.put("file_name", file.getName());
			// The length is read here on the UI thread when the message is handled, not when the
			// file was found.
			map.put("file_size", file.length());
			map.put("file_path", file.getAbsolutePath());
			mapList.add(map);
			break;

		default:
			break;
		}
		
		super.handleMessage(msg);
	}

}
