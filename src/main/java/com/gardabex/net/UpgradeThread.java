/*
 * Runs an update check off the UI thread and reports through an UpgradeHandler built on the
 * activity. It first posts a checking notice with what 0, then posts either a text result with
 * what 1 or a Bundle with what 2 describing a newer version. It downloads the upgrade XML from the
 * address Software supplies, parses it into a map, and compares its versionCode with the installed
 * one.
 */
package com.gardabex.net;

import android.app.Activity;
import android.os.Bundle;

import com.gardabex.info.Software;
import com.gardabex.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 升级进程。
 *
 */
public class UpgradeThread extends Thread {
	
	private UpgradeHandler handler;
	private Activity activity;
	public static final String CHECKING_NEW_VERSION="正在检查新版本，请稍候...";
	public static final String HAVE_NEW_VERSION="发现新版本:";
	public static final String PARSE_FAILED="\t无法解析最新版本信息。";
	public static final String DOWNLOAD_FAILED="\t网速不佳，读取服务器上的版本信息失败。";
	public static final String NO_NEW_VERSION="\t当前已是最新版本，谢谢您的支持！";
	public static final String NETWORK_UNAVAILABLE="\t连接不可用，请确保开启了WIFI。";
	public static final String NOT_WIFI="\t考虑到流量问题，仅支持WIFI网络。";

	public UpgradeThread (Activity activity) {
		this.activity=activity;
		this.handler=new UpgradeHandler(activity);
	}

	@Override
	public void run() {
		//等待
		handler.obtainMessage(0,CHECKING_NEW_VERSION).sendToTarget();
		// Without an active network it posts one message and downloads nothing.
		if(!NetworkState.isAvailable(activity)){
				handler.obtainMessage(1,NETWORK_UNAVAILABLE).sendToTarget();
		}
		else {
		//解析
		UpgradeXmlParser uxp = new UpgradeXmlParser();
		try{
			Software soft = new Software(activity);
			String xmlContent = Downloader.readText(soft.getUpgradeXml());
			HashMap<String,String> info = uxp.parse(xmlContent);
			LogUtil.debug("XML content:"+info.toString());
			//检查版本
			int currentVersion = soft.getVersionCode();
			// A missing versionCode makes trim throw, and non-numeric text throws
			// NumberFormatException. Both reach the last catch and report PARSE_FAILED.
			int lastVersion = Integer.parseInt(info.get("versionCode").trim());
			// Only a strictly higher number counts as new. With version 5 installed, a server
			// value of 6 sends the bundle, and a server value of 5 reports NO_NEW_VERSION.
			if(lastVersion>currentVersion){
				Bundle bundle =  new Bundle();
				// A missing versionName, log or url also throws on trim and ends up as
				// PARSE_FAILED in the last catch.
				bundle.putString("title",HAVE_NEW_VERSION+info.get("versionName").trim());
				bundle.putString("log",info.get("log").trim());
				bundle.putString("url",info.get("url").trim());
				handler.obtainMessage(2, bundle).sendToTarget();
			} else {
				handler.obtainMessage(1,NO_NEW_VERSION).sendToTarget();
			}
		} catch (XmlPullParserException e) {	//解析错误
			handler.obtainMessage(1,PARSE_FAILED+e.getMessage()).sendToTarget();
			LogUtil.error("XML unable to parse: "+e.toString());
		} catch (IOException e) {	//下载错误
			handler.obtainMessage(1,DOWNLOAD_FAILED).sendToTarget();
			LogUtil.error("XML unable to download: "+e.toString());
		} catch (Exception e) {	//其它错误
			handler.obtainMessage(1,PARSE_FAILED).sendToTarget();
			LogUtil.error(e.toString());
		}
		}
	}
}
