/*
 * Shows a cancelable, indeterminate progress dialog as soon as it is created, then handles
 * ExtractThread's messages on its own thread. what 0 shows the file being extracted. what 1 closes
 * the dialog and opens EditorActivity with the filepath/content bundle.
 */
package com.gardabex.extractor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.gardabex.util.IntentUtil;

public class ExtractHandler extends Handler
{
	private Activity activity;
	private ProgressDialog dialog;
	
	public ExtractHandler(Activity activity)
	{
		this.activity = activity;
		
		dialog = ProgressDialog.show(activity, "提取中", "请稍候……", true, true);
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			this.dialog.setMessage("正在提取： " + msg.obj.toString());
			break;
			
		case 1:
			this.dialog.dismiss();
			
			Bundle bundle = (Bundle)msg.obj;
			IntentUtil.requestActivity(this.activity, EditorActivity.class, bundle);
			break;

		default:
			break;
		}
		
		super.handleMessage(msg);
	}

}
