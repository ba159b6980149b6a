/*
 * Reads a resource fully into memory as text. It goes through URLConnection, so both http and file
 * addresses work, with a 10-second limit on connecting and on each read. Bytes are decoded only at
 * the end, so a multibyte character split across two 1024-byte chunks still comes out whole.
 */
package com.gardabex.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {

	/**
	 * Reads the whole text at url as UTF-8; a failed download throws IOException.
	 */
	public static String readText(String url) throws IOException {
		URLConnection conn = new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}
}
