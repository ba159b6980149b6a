/*
 * Static helpers that build and at once show info-icon AlertDialogs: plain messages, tappable
 * lists, single- and multi-choice lists, and custom views. Overloads taking resource ids either
 * resolve them with getString or pass them to the builder, and overloads without a title use a
 * default tip title. Each dialog's fixed button uses a NothingDoneListener, so the only caller
 * hook is the listener given to the list variants.
 */
package com.gardabex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.gardabex.listener.NothingDoneListener;

public class MakeAlert extends BaseDialog {
	/**************************************************************
	 * AlertDialog
	 **************************************************************
	 */
	public static void show(Context context, String title, String msg) {
		// Built with create() and then set up on the AlertDialog itself, so the button goes in
		// through setButton with the neutral slot constant.
		AlertDialog alert = new AlertDialog.Builder(context).create();

		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle(title);
		alert.setMessage(msg);
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "确定",
				new NothingDoneListener());

		alert.show();
	}

	public static void show(Context context, int res_title, int res_msg) {
		// Both ids must be string resources; getString throws Resources.NotFoundException
		// otherwise.
		show(context, context.getString(res_title), context.getString(res_msg));
	}

	public static void show(Context context, String msg) {
		show(context, "小提示:", msg);
	}

	public static void show(Context context, int res_msg) {
		show(context, "小提示:", context.getString(res_msg));
	}

	/**************************************************************
	 * AlertDialog.Builder
	 **************************************************************
	 */
	public static void showList(Context context, String[] items,
			DialogInterface.OnClickListener listener) {
		// Tapping an item calls the listener with its index and closes the dialog; Cancel only
		// closes it.
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		alert.setItems(items, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	public static void showList(Context context, int res_id,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		// res_id names an array resource of labels and is passed to the builder unresolved.
		alert.setItems(res_id, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	public static void showSingleChoice(Context context, String[] items,
			int checked, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		// checked is the preselected index, -1 for none; tapping a choice does not close the
		// dialog, so the listener must dismiss it if needed.
		alert.setSingleChoiceItems(items, checked, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	public static void showSingleChoice(Context context, int res_id,
			int checked, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		alert.setSingleChoiceItems(res_id, checked, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	public static void showMultiChoice(Context context, String[] items,
			boolean[] checked, DialogInterface.OnMultiChoiceClickListener listener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		// checked needs one entry per item; the listener gets each toggle's index and new state,
		// and the dialog stays open until Cancel.
		alert.setMultiChoiceItems(items, checked, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	public static void showMultiChoice(Context context, int res_id,
			boolean[] checked, DialogInterface.OnMultiChoiceClickListener listener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle("小提示:");
		alert.setMultiChoiceItems(res_id, checked, listener);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.show();
	}

	/**************************************************************
	 * AlertDialog
	 **************************************************************
	 */
	public static void showView(Context context, String title, View view) {
		AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setTitle(title);
		// The view becomes the dialog body, so it must not already have a parent.
		alert.setView(view);
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "确定",
				new NothingDoneListener());
		alert.show();
	}

	public static void showView(Context context, View view) {
		showView(context, "小提示:", view);
	}
}
