/*
 * Reads the app's own details from the package manager on every call, caching nothing, through the
 * Context given to the constructor. getUpgradeXml passes NameNotFoundException on to its caller.
 * The version lookups instead wrap it in an unchecked exception.
 */
package com.gardabex.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * The app's own name, version and upgrade address, as the manifest gives them.
 */
public class Software {

	private Context context;

	public Software(Context context) {
		this.context = context;
	}

	public String getAppName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public String getVersionName() {
		return getPackageInfo().versionName;
	}

	public int getVersionCode() {
		return getPackageInfo().versionCode;
	}

	/**
	 * The address of the version file, from the manifest's meta-data "upgrade_xml".
	 */
	public String getUpgradeXml() throws NameNotFoundException {
		// metaData is null when the manifest declares no meta-data at all, and then this line
		// throws NullPointerException. If only the key is absent, the result is null.
		return context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("upgrade_xml");
	}

	private PackageInfo getPackageInfo() {
		try {
			// Flags of 0 ask for the basic package info, which already includes versionName and
			// versionCode.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			// 软件自身的包总是已安装的
			throw new IllegalStateException(e);
		}
	}
}
