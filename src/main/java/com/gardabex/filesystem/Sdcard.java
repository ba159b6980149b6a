/*
 * Checks external storage and gives its root. Only the fully mounted state counts as available, so
 * a card mounted read-only is treated as unavailable.
 */
package com.gardabex.filesystem;

import android.os.Environment;

import java.io.IOException;

public class Sdcard {

	public static boolean isAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The SD card's root folder; throws when no card is mounted.
	 */
	public static String getRootPath() throws IOException {
		if (!isAvailable()) {
			throw new IOException("SD卡不可用");
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
