/*
 * Shows a sponsorship note with two buttons: the positive one builds a SponsorListener from the
 * activity and a payment page address, and the negative one uses NothingDoneListener and only
 * closes.
 */
package com.gardabex.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.gardabex.listener.NothingDoneListener;
import com.gardabex.listener.SponsorListener;

public class SponsorDialog extends BaseDialog {

	public static void show(Activity activity) {
		String msg = "\t本人乃Android软件业余开发者，软件以“绿色、免费”为宗旨，不以盈利为目的，只求所学有所用。\n\n"
				+ "\t赞助原则：完全自愿，金额不限，量力而行。收到的赞助款项将用于软件的开发、维护等。\n"
				+ "\n"
				+ "\t赞助方式：通过支付宝收款主页汇款(支持网银)。支付宝账号：author@mail.example，姓名：王小明。";
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle("赞助说明");
		alert.setMessage(msg);
		alert.setPositiveButton("马上赞助", new SponsorListener(activity,
				"https://me.alipay.com/sample_author"));
		alert.setNegativeButton("稍后再说", new NothingDoneListener());
		alert.show();
	}
}
