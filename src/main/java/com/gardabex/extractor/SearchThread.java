/*
 * Walks a directory tree depth-first on a background thread. It posts each visited path as what 0,
 * each file ending in .doc, .ppt or .xls (in any case) as what 2, and what 1 once the whole walk
 * ends. The handler is created in the constructor, on the caller's thread.
 */
package com.gardabex.extractor;

import android.app.Activity;

import java.io.File;

public class SearchThread extends Thread
{
	private SearchHandler handler;
	private String dirpath;
	
	public SearchThread(Activity activity, String dirpath)
	{
		handler = new SearchHandler(activity);
		this.dirpath = dirpath;
	}

	@Override
	public void run()
	{
		handler.obtainMessage(0, dirpath).sendToTarget();
		scanDir(this.dirpath);
		handler.obtainMessage(1).sendToTarget();
	}
	
	private void scanDir(String dirpath)
	{
		File dir = new File(dirpath);
		File[] files = dir.listFiles();
		// listFiles is null for an unreadable path or one that is not a directory; an empty
		// directory also returns here.
		if (files == null || files.length < 1)
		{
			return;
		}
		
		for (File file : files)
		{
			handler.obtainMessage(0, file.getPath()).sendToTarget();
			
			// Directories whose names start with "." are not entered, for example ".cache"; files
			// with such names are still checked.
			if (file.isDirectory() && !file.getName().startsWith("."))
			{
				scanDir(file.getAbsolutePath());
			}
			else if (file.isFile())
			{
				findFile(file);
			}
		}
	}
	
	private void findFile(File file)
	{
		String filename = file.getName().toLowerCase();
		
		if (filename.endsWith(".doc") ||
			filename.endsWith(".ppt") ||
			filename.endsWith(".xls"))
		{
			handler.obtainMessage(2, file).sendToTarget();
		}
		
	}
}
