/*
 * A local HTTP server is started before each test on a free port. The package's upgrade_xml
 * meta-data is pointed at it. Tests set body, trigger a check through the UPGRADE_ID menu item or
 * through startup, and read the resulting dialog. Because upgrade remembers the latest dialog
 * first, each check in one test is judged only by the dialog it produced.
 */
package com.gardabex.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.gardabex.app.BaseActivity;
import com.gardabex.net.UpgradeThread;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The version check against a version file served on this machine, where the manifest's
 * upgrade_xml setting points.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest
{
	/**
	 * This address is never fetched. It is only written into the version file and compared with
	 * the intent that the download button sends.
	 */
	private static final String URL = "http://www.author.example/extractor.apk";
	private HttpServer server;
	/**
	 * The server thread reads this on every request, so changing it between checks changes what
	 * the next check receives. A null body gives a 404.
	 */
	private String body;
	
	@Before
	public void serve() throws Exception
	{
		// Port 0 lets the system pick a free port. Backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upgrade.xml", exchange -> {
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			// For a missing body, a length of -1 tells the server there is no response body, and
			// the empty array written next adds nothing.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		Context context = RuntimeEnvironment.getApplication();
		// This edits the package info that Robolectric hands back, so it must happen before any
		// activity reads its meta-data.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putString("upgrade_xml",
						"http://127.0.0.1:" + server.getAddress().getPort() + "/upgrade.xml");
	}
	
	@After
	public void stop()
	{
		server.stop(0);
	}
	
	@Test
	public void eachOutcomeShowsItsText() throws Exception
	{
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// body is still null here, so the server answers 404 and the check reports a failed
		// download.
		assertEquals(UpgradeThread.DOWNLOAD_FAILED, shadowOf(upgrade(main)).getMessage());
		
		// Truncated XML. The message must start with PARSE_FAILED and carry some detail after it.
		body = "<upgrade><versionCode>";
		String parse = shadowOf(upgrade(main)).getMessage().toString();
		assertTrue(parse, parse.startsWith(UpgradeThread.PARSE_FAILED) && parse.length() > UpgradeThread.PARSE_FAILED.length());
		
		// The test expects version code 1 not to count as newer than the installed app.
		body = version(1);
		assertEquals(UpgradeThread.NO_NEW_VERSION, shadowOf(upgrade(main)).getMessage());
		
		// With no active network, the check must report that the network is unavailable.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(UpgradeThread.NETWORK_UNAVAILABLE, shadowOf(upgrade(main)).getMessage());
	}
	
	@Test
	public void aNewerVersionOffersItsDownload() throws Exception
	{
		// Version code 2 counts as newer.
		body = version(2);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		AlertDialog dialog = upgrade(main);
		// The title is HAVE_NEW_VERSION followed by versionName, and the message is the log text.
		assertEquals(UpgradeThread.HAVE_NEW_VERSION + "1.1", shadowOf(dialog).getTitle());
		assertEquals("修正了一些问题", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's handling is posted, so the looper is run before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent it = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(URL, it.getDataString());
	}
	
	@Test
	public void startUpOnWifiShowsTheNewVersion() throws Exception
	{
		body = version(2);
		TestSupport.mountCard();
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// as a phone on WiFi reports it
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// newInstance sets the type number but not its name, so the name is filled in for
		// getTypeName to report WIFI.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// Recording the latest dialog first keeps a dialog left from another test from passing as
		// the answer.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// No menu click here: reaching MainActivity on WiFi must start the check by itself.
		TestSupport.next(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
		AlertDialog dialog = TestSupport.nextAlert(before);
		// The startup check puts a v before the version name, unlike the menu check's title.
		assertEquals("发现新版本：v1.1", shadowOf(dialog).getTitle());
		assertEquals("修正了一些问题", shadowOf(dialog).getMessage());
	}
	
	private static AlertDialog upgrade(Activity main) throws Exception
	{
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		TestSupport.clickMenu(main, BaseActivity.UPGRADE_ID);
		return TestSupport.nextAlert(before);
	}
	
	private static String version(int code)
	{
		// Only the code varies between calls. The name, log and download address stay fixed.
		return "<upgrade><versionCode>" + code + "</versionCode><versionName>1.1</versionName>"
				+ "<log>修正了一些问题</log><url>" + URL + "</url></upgrade>";
	}
}
