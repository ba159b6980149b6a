/*
 * Writes a string to a text file.
 */
package com.gardabex.filesystem;

import java.io.FileOutputStream;
import java.io.IOException;

public class TxtFile {

	/**
	 * Writes the text as UTF-8, replacing any file of that path.
	 */
	public static void write(String txtpath, String content) throws IOException {
		// Opening throws FileNotFoundException when the folder is missing. The finally block
		// closes the stream even when the write throws.
		FileOutputStream fos = new FileOutputStream(txtpath);
		try {
			fos.write(content.getBytes("UTF-8"));
		} finally {
			fos.close();
		}
	}
}
