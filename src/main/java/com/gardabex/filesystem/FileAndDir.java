/*
 * String helpers that build and split file paths without touching the disk.
 */
package com.gardabex.filesystem;

import java.io.File;

public class FileAndDir {

	/**
	 * Ends a folder path with "/", e.g. "/sd" gives "/sd/".
	 */
	public static String addSlash(String path) {
		return path.endsWith("/") ? path : path + "/";
	}

	/**
	 * The name of the file without its folder, e.g. "/sd/a.doc" gives "a.doc".
	 */
	public static String getFileName(String path) {
		// A trailing slash is dropped by File, so "/sd/docs/" still gives "docs".
		return new File(path).getName();
	}
}
