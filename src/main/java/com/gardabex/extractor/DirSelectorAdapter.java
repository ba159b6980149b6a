/*
 * Binds the folder chooser's rows, reusing a recycled row view when the list passes one. Both
 * lists belong to the caller and are read at every call. A position indexes both lists, so they
 * must always have the same length.
 */
package com.gardabex.extractor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Rows of DirSelectorActivity: items are the names shown, paths the parallel paths; "home" and
 * "updir" get their own icons.
 */
public class DirSelectorAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<String> items;
	private List<String> paths;
	
	public DirSelectorAdapter(Context context, List<String> items, List<String> paths)
	{
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.paths = paths;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only a fresh row is inflated. A recycled row keeps its child views and just gets a new
		// icon and text below.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.dir_select_item, parent, false);
		}
		String item = items.get(position);
		int icon;
		// The label is tested before the path, so the two navigation rows never touch the disk.
		// Any other row is judged by what its path is right now: a path that no longer exists gets
		// the file icon.
		if (item.equals("home"))
		{
			icon = R.drawable.home;
		}
		else if (item.equals("updir"))
		{
			icon = R.drawable.updir;
		}
		else if (new File(paths.get(position)).isDirectory())
		{
			icon = R.drawable.folder;
		}
		else
		{
			icon = R.drawable.file;
		}
		((ImageView)convertView.findViewById(R.id.file_icon)).setImageResource(icon);
		((TextView)convertView.findViewById(R.id.file_name)).setText(item);
		return convertView;
	}
}
