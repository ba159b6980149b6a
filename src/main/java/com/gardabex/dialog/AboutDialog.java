/*
 * Builds a vertical stack of five text rows, the first with app name and version read from
 * Software and the rest with author contact details, and shows it through MakeAlert's view dialog
 * under its default title.
 */
package com.gardabex.dialog;

import android.app.Activity;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardabex.info.Software;

public class AboutDialog extends BaseDialog {

	public static void show(Activity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView version = new TextView(activity);
		Software soft = new Software(activity);
		version.setText("\t【版本】" + soft.getAppName() + "_v"
				+ soft.getVersionName());

		TextView author = new TextView(activity);
		author.setText("\t【作者】王小明");

		TextView email = new TextView(activity);
		// The auto-link masks make the email and web rows tappable.
		email.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
		email.setText("\t【邮箱】author@mail.example");

		TextView web = new TextView(activity);
		web.setAutoLinkMask(Linkify.WEB_URLS);
		web.setText("\t【主页】http://www.author.example");

		TextView qq = new TextView(activity);
		qq.setText("\t【QQ号】10000000");

		layout.addView(version);
		layout.addView(author);
		layout.addView(email);
		layout.addView(web);
		layout.addView(qq);

		MakeAlert.showView(activity, layout);
	}
}
