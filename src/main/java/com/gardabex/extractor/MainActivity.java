/*
 * Main screen with a directory field that starts at the SD card root, or "/" when that root cannot
 * be read. When the launch Intent carries a file path, extraction starts at once through
 * ExtractThread. onSearch scans the field's directory with SearchThread. onSelect opens
 * DirSelectorActivity, and onActivityResult writes the returned directory into the field.
 */
package com.gardabex.extractor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.gardabex.app.BaseMainActivity;
import com.gardabex.filesystem.Sdcard;
import com.gardabex.util.IntentUtil;
import com.gardabex.util.LogUtil;

public class MainActivity extends BaseMainActivity
{
	private EditText editView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		editView = (EditText)findViewById(R.id.edt_select_dir);
		
		String dir = "/";
		try
		{
			dir = Sdcard.getRootPath();
		}
		catch (Exception e)
		{}
		finally
		{
			editView.setText(dir);
		}
		
		//从Intent中解析文件
		String filepath = IntentUtil.getRequestPath(this);
		if (filepath != null)
		{
			new ExtractThread(this, filepath).start();
		}
	}
	
	/**
	 * Uses the field text as typed; SearchThread returns right away for an unreadable or empty
	 * path, and the handler then reports that nothing was found.
	 */
	public void onSearch(View v)
	{
		String dirpath = editView.getText().toString();
		LogUtil.debug("Search directory: " + dirpath);
		new SearchThread(this, dirpath).start();
	}
	
	public void onSelect(View v)
	{
		String dirpath = editView.getText().toString();
		IntentUtil.requestActivityForResult(this, DirSelectorActivity.class,
				DirSelectorActivity.REQUEST_CODE, dirpath);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == DirSelectorActivity.REQUEST_CODE &&
			resultCode == RESULT_OK &&
			data != null)
		{
			Bundle bundle = data.getExtras();
			if (bundle != null)
			{
				editView.setText(bundle.getString(DirSelectorActivity.REQUEST_TAG));
			}
		}
	}
}
