/*
 * Copies bundled assets to the SD card, walking asset folders recursively. The target path comes
 * from Sdcard.getRootPath, which throws when no card is mounted.
 */
package com.gardabex.filesystem;

import android.content.Context;
import android.content.res.AssetManager;

import com.gardabex.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Assets {

	/**
	 * Copies an assets folder, with its subfolders, to a folder of that name under the SD card's
	 * root. A failure is logged and ends the copy.
	 */
	public static void copyDirToSdcard(Context context, String assetDir, String sdcardDir) {
		try {
			AssetManager am = context.getAssets();
			String dir = FileAndDir.addSlash(Sdcard.getRootPath()) + sdcardDir + "/";
			new File(dir).mkdirs();
			for (String name : am.list(assetDir)) {
				String asset = assetDir + "/" + name;
				// 只有文件夹才列得出内容
				if (am.list(asset).length > 0) {
					// The recursive call catches its own failures. A failure inside a subfolder
					// therefore ends only that subfolder's copy, and this loop goes on with the
					// next name.
					copyDirToSdcard(context, asset, sdcardDir + "/" + name);
					continue;
				}
				InputStream in = am.open(asset);
				OutputStream out = new FileOutputStream(dir + name);
				// Copies in 1024-byte chunks. read returns -1 at the end and may return fewer
				// bytes than the buffer holds, so only len bytes are written each time.
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
			}
		} catch (Exception e) {
			LogUtil.error("Assets: " + e.toString());
		}
	}
}
