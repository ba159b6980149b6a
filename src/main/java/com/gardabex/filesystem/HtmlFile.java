/*
 * Turns a local page into plain text. The path becomes a file URI so Downloader reads it like any
 * address, then Android's Html drops the tags and decodes entities such as "&amp;".
 */
package com.gardabex.filesystem;

import android.text.Html;

import com.gardabex.net.Downloader;

import java.io.File;
import java.io.IOException;

public class HtmlFile {

	/**
	 * Reads the page as UTF-8 and gives its text without the markup.
	 */
	public static String extractText(String htmlpath) throws IOException {
		String html = Downloader.readText(new File(htmlpath).toURI().toString());
		return Html.fromHtml(html).toString();
	}
}
