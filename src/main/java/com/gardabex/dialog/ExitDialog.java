/*
 * Shows a quit confirmation whose single neutral button hands control to ExitApplicationListener;
 * the one-argument overload supplies a default question, and the back key dismisses it.
 */
package com.gardabex.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.gardabex.listener.ExitApplicationListener;

public class ExitDialog extends BaseDialog {
	
	public static void show(Activity activity, String msg) {
		AlertDialog.Builder alt = new AlertDialog.Builder(activity);
		alt.setIcon(android.R.drawable.ic_dialog_alert);
		alt.setTitle("按返回键取消");
		alt.setMessage(msg);
		alt.setNeutralButton("确定", new ExitApplicationListener());
		alt.show();
	}

	public static void show(Activity activity) {
		show(activity, "\t真的要退出软件吗？");
	}
}
