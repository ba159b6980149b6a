/*
 * A base activity for subclasses: on creation it hides the window title, registers itself with the
 * Global singleton and starts GFAgent with its uncaught-exception reporting. It reports resume and
 * pause to GFAgent, and builds one options menu whose item ids onOptionsItemSelected routes to the
 * About, Help or Sponsor dialogs, the feedback screen or an upgrade thread.
 */
package com.gardabex.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.gfan.sdk.statitistics.GFAgent;
import com.gardabex.dialog.AboutDialog;
import com.gardabex.dialog.HelpDialog;
import com.gardabex.dialog.SponsorDialog;
import com.gardabex.net.UpgradeThread;

public class BaseActivity extends Activity {
	
	/**
	 * Menu item ids; onOptionsItemSelected switches on these, so each menu entry needs a distinct
	 * value.
	 */
	public static final int ABOUT_ID = 1;
	public static final int HELP_ID = 2;
	public static final int UPGRADE_ID = 3;
	public static final int FEEDBACK_ID = 4;
	public static final int SPONSOR_ID = 5;
	public static final int EXIT_ID = 100;
	public static final int BACK_ID = 101;
	
	public static final String ABOUT_NAME = "关于";
	public static final String HELP_NAME = "帮助";
	public static final String UPGRADE_NAME = "升级";
	public static final String FEEDBACK_NAME = "反馈";
	public static final String SPONSOR_NAME = "赞助";
	public static final String EXIT_NAME = "退出";
	public static final String BACK_NAME = "返回";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before a content view is set, so subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Global.getInstance().addActivity(this);
		
		GFAgent.init(this);// 初始化Key

        GFAgent.setReportUncaughtExceptions(true);// 设定是否启用Gfan默认的uncaughtException处理机制.
	}
	
	public void sendEventToGfan(String event_id){
        GFAgent.onEvent(this, event_id);
	}
	
	public void sendExceptionToGfan(Throwable e){
		GFAgent.onError(this, e);
	}
	
	@Override
	protected void onResume() {
		GFAgent.onResume( this);// 记录应用程序有效使用时间
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		GFAgent.onPause(this);// 记录应用程序有效使用时间
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The order argument sets display order separately from the id: Upgrade has id 3 but order
		// 5, so it shows last.
		menu.add(Menu.NONE, ABOUT_ID, 1, ABOUT_NAME).setIcon(
				android.R.drawable.ic_menu_info_details);
		menu.add(Menu.NONE, HELP_ID, 2, HELP_NAME).setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(Menu.NONE, FEEDBACK_ID, 3, FEEDBACK_NAME).setIcon(
				android.R.drawable.ic_menu_send);
		menu.add(Menu.NONE, SPONSOR_ID, 4, SPONSOR_NAME).setIcon(
				android.R.drawable.ic_menu_share);
		menu.add(Menu.NONE, UPGRADE_ID, 5, UPGRADE_NAME).setIcon(
				android.R.drawable.ic_menu_rotate);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unlisted ids do nothing here and still reach the superclass, so a subclass can add its
		// own items.
		switch (item.getItemId()) {
		case ABOUT_ID:
			AboutDialog.show(this);
			break;
		case HELP_ID:
			HelpDialog.show(this);
			break;
		case UPGRADE_ID:
			// Each tap starts a separate UpgradeThread, keeping the upgrade work off the UI
			// thread.
			new UpgradeThread(this).start();// 开线程
			break;
		case FEEDBACK_ID:
			GFAgent.onStartFeedbackActivity(this);
			break;
		case SPONSOR_ID:
			SponsorDialog.show(this);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
