/*
 * Robolectric tests of the shared menu items on a fresh MainActivity: about, help, sponsor,
 * feedback, exit and back. Each test opens an item through TestSupport.clickMenu with a
 * BaseActivity id, then inspects the dialog, toast, log or started intent it leaves behind.
 * clickButton presses a dialog button and runs the main looper, so the dismissal and any started
 * screen are in place before the checks.
 */
package com.gardabex.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardabex.app.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private MainActivity main;
	
	@Before
	public void open()
	{
		main = Robolectric.setupActivity(MainActivity.class);
	}
	
	@Test
	public void aboutShowsNameVersionAndContacts()
	{
		TestSupport.clickMenu(main, BaseActivity.ABOUT_ID);
		// The about dialog shows a custom LinearLayout. Child 0 is the version line, a tab, label,
		// app name, "_v" and version; child 2 is the contact line.
		LinearLayout layout = (LinearLayout)shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("\t【版本】文档文字提取器_v1.0", ((TextView)layout.getChildAt(0)).getText().toString());
		assertEquals("\t【邮箱】author@mail.example", ((TextView)layout.getChildAt(2)).getText().toString());
	}
	
	@Test
	public void helpShowsTheQuestions()
	{
		TestSupport.clickMenu(main, BaseActivity.HELP_ID);
		ShadowAlertDialog help = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("常见问题", help.getTitle().toString());
		assertTrue(help.getMessage().toString().startsWith("1、为什么需要装载了SD卡"));
	}
	
	@Test
	public void sponsorOpensThePaymentPage()
	{
		TestSupport.clickMenu(main, BaseActivity.SPONSOR_ID);
		// The negative button starts nothing. Only the positive button opens the page, as a VIEW
		// intent.
		clickButton(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		
		TestSupport.clickMenu(main, BaseActivity.SPONSOR_ID);
		clickButton(AlertDialog.BUTTON_POSITIVE);
		Intent it = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("https://me.alipay.com/sample_author", it.getDataString());
	}
	
	@Test
	public void feedbackNeedsContentAndIsLogged()
	{
		TestSupport.clickMenu(main, BaseActivity.FEEDBACK_ID);
		Dialog form = ShadowDialog.getLatestDialog();
		// An empty submit only shows the cannot-be-empty toast and leaves the form open.
		form.findViewById(R.id.gfan_analyse_feedback_submit).performClick();
		assertEquals(main.getString(R.string.TCFeedbackCannotEmpty), ShadowToast.getTextOfLatestToast());
		assertTrue(form.isShowing());
		
		((TextView)form.findViewById(R.id.gfan_feedback_content)).setText("很好用");
		// With text, submitting shows the submitted toast, writes "feedback: " and the text to the
		// log, and closes the form.
		form.findViewById(R.id.gfan_analyse_feedback_submit).performClick();
		assertEquals(main.getString(R.string.TCFeedbackAlreadySubmit), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("GFAgent").toString().contains("feedback: 很好用"));
		assertFalse(form.isShowing());
	}
	
	@Test
	public void exitClosesEveryScreen()
	{
		// The editor is built with an empty extras bundle. Pressing the neutral button of the main
		// screen's exit dialog must finish this second screen as well as the main one.
		EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtras(new Bundle())).setup().get();
		TestSupport.clickMenu(main, BaseActivity.EXIT_ID);
		clickButton(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(main.isFinishing());
		assertTrue(editor.isFinishing());
	}
	
	@Test
	public void backClosesTheScreen()
	{
		EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtras(new Bundle())).setup().get();
		TestSupport.clickMenu(editor, BaseActivity.BACK_ID);
		// Back finishes only the screen it was pressed on, and the main screen stays open.
		assertTrue(editor.isFinishing());
		assertFalse(main.isFinishing());
	}
	
	private static void clickButton(int which)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		// Idling the main looper runs whatever the click posted, after which the dialog must be
		// closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
