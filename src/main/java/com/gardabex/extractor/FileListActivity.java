/*
 * Shows the search results and starts extraction on a tap. The list of maps arrives as the
 * serializable extra and each entry gains an icon id. SimpleAdapter then binds four keys to four
 * row views. The same list, kept in mapList, gives the tapped entry's path to ExtractThread.
 */
package com.gardabex.extractor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.gardabex.app.BaseOtherActivity;
import com.gardabex.util.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the documents that SearchHandler found; a tap extracts that file's text.
 */
public class FileListActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener
{
	private ArrayList<HashMap<String, Object>> mapList;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_search_list);
		
		// Each map is expected to hold "file_name", "file_size" and "file_path". A map without
		// "file_name" throws on toString below.
		mapList = (ArrayList<HashMap<String, Object>>)getIntent().getSerializableExtra(IntentUtil.REQUEST_TAG);
		for (HashMap<String, Object> map : mapList)
		{
			// Lowercasing lets "A.DOC" match ".doc"; the search test checks exactly this.
			map.put("file_icon", getIcon(map.get("file_name").toString().toLowerCase()));
		}
		
		ListView listView = (ListView)findViewById(R.id.list_search);
		listView.setAdapter(new SimpleAdapter(this, mapList, R.layout.file_search_item,
				new String[] {"file_icon", "file_name", "file_size", "file_path"},
				new int[] {R.id.file_icon, R.id.file_name, R.id.file_size, R.id.file_path}));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Extraction runs on its own thread with this screen and the full path, so reading the
		// file does not hold up the main thread.
		new ExtractThread(this, mapList.get(position).get("file_path").toString()).start();
	}
	
	/**
	 * Only the three suffixes tested here get their own icon. Anything else, for example ".docx",
	 * gets the unknown icon.
	 */
	private static int getIcon(String filename)
	{
		if (filename.endsWith(".doc"))
		{
			return R.drawable.doc;
		}
		else if (filename.endsWith(".ppt"))
		{
			return R.drawable.ppt;
		}
		else if (filename.endsWith(".xls"))
		{
			return R.drawable.xls;
		}
		return R.drawable.unkn;
	}
}
