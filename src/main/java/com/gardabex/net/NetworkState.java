/*
 * Answers connectivity questions by asking Android's ConnectivityManager for the active network.
 * isWifi builds on getNetType, which lowercases the network type name and replaces it with the
 * network's extra info when the type is not WiFi.
 */
package com.gardabex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 该类服务于各种网络情况的判断。
 *
 */
public class NetworkState {

	/**
	 * 判断当前是否有可用的网络。
	 * @param context 上下文
	 * @return 有可用网络时为true
	 */
	public static boolean isAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// When there is no active network, the result is false.
		return ni==null?false:ni.isAvailable();
	}

	/**
	 * 获得当前网络的类型。
	 * @param context  上下文
	 * @return  UNKNOWN：未知的。wifi：WIFI网络。其它情况为网络的附加信息（如接入点名称），均为小写。
	 */
	public static String getNetType(Context context) {
		String s;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			s = info.getTypeName().toLowerCase();
			if (!s.equalsIgnoreCase("wifi"))
				s = info.getExtraInfo().toLowerCase();
		} catch (Exception e) {
			s = "UNKNOWN";
		}
		return s;
	}

	/**
	 * 检查当前网络类型是否为WIFI。
	 * @param context 上下文
	 * @return 是WIFI时为true
	 */
	public static boolean isWifi(Context context) {
		return getNetType(context).equalsIgnoreCase("wifi");
	}

}
