/*
 * Pulls text from one file on a background thread. The constructor creates ExtractHandler, which
 * shows a dialog, so it has to be called on the UI thread. run posts what 0 with the path, picks
 * an extractor by the lowercase extension, and posts what 1 with the path and result. Any name
 * that is not .doc, .ppt or .xls goes to HtmlFile.
 */
package com.gardabex.extractor;

import android.app.Activity;
import android.os.Bundle;

import com.gardabex.filesystem.DocFile;
import com.gardabex.filesystem.HtmlFile;
import com.gardabex.filesystem.PptFile;
import com.gardabex.filesystem.XlsFile;

public class ExtractThread extends Thread
{
	private ExtractHandler handler;
	private String filepath;
	
	public ExtractThread(Activity activity, String filepath)
	{
		handler = new ExtractHandler(activity);
		this.filepath = filepath;
	}

	@Override
	public void run()
	{
		handler.obtainMessage(0, filepath).sendToTarget();
		
		String result;
		
		//仅用小写路径判断扩展名，读取时保留原路径
		String lowerPath = filepath.toLowerCase();
		try
		{
			if (lowerPath.endsWith(".doc"))
			{
				result = DocFile.extractText(filepath);
			}
			else if (lowerPath.endsWith(".ppt"))
			{
				result = PptFile.extractText(filepath);
			}
			else if (lowerPath.endsWith(".xls"))
			{
				result = XlsFile.extractText(filepath);
			}
			else
			{
				result = HtmlFile.extractText(filepath);
			}
		} catch (Exception e)
		{
			// On failure the exception message becomes the content, so EditorActivity shows the
			// error text; a null message shows its "no text" notice instead.
			result = e.getMessage();
		}
		
		Bundle bundle = new Bundle();
		bundle.putString("filepath", filepath);
		bundle.putString("content", result);
		
		handler.obtainMessage(1, bundle).sendToTarget();
	}
}
