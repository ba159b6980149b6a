/*
 * Lets the user browse directories and hands one chosen directory back to the activity that
 * started it. onCreate reads the requested start path through IntentUtil; if that path is null or
 * blank, it falls back to the SD card root, or to "/" when reading the root throws.
 * refreshFileList rebuilds two parallel lists for the current path and binds them to the list.
 * Clicking a directory entry moves into it. OK returns curPath under REQUEST_TAG, and both buttons
 * close the screen.
 */
package com.gardabex.extractor;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gardabex.dialog.MakeToast;
import com.gardabex.filesystem.FileAndDir;
import com.gardabex.filesystem.Sdcard;
import com.gardabex.util.IntentUtil;
import com.gardabex.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DirSelectorActivity extends ListActivity implements View.OnClickListener
{
	/**
	 * Extra key for the chosen directory in the result Intent; EditorActivity and MainActivity
	 * read it back with the same constant.
	 */
	public static final String REQUEST_TAG = "com.gardabex.SELECT_FILE";
	public static final int REQUEST_CODE = 0;
	
	/**
	 * items and paths are filled in step, so index i holds both the label and the path of one row;
	 * onListItemClick relies on this to map a list position straight to a path.
	 */
	private List<String> items = null;
	private List<String> paths = null;
	private String homePath = "/";
	private String curPath = "/";
	private Button okButton;
	private Button cancelButton;
	private TextView title;
	
    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dir_select_list);
        
        title = (TextView)findViewById(R.id.ttv_title);
        
        okButton = (Button)findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        
        //获取根目录路径
        try
        {
        	homePath = Sdcard.getRootPath();
        }
        catch (Exception e)
        {
        	homePath = "/";
        }
        
        curPath = IntentUtil.getRequestString(this);
        
        if (curPath == null) 
        {
        	curPath = homePath;
        	if (BuildConfig.DEBUG) LogUtil.debug("FileSelector: request directory is null.");
        } 
        else if (curPath.trim().equals(""))
		{
        	curPath = homePath;
        	if (BuildConfig.DEBUG) LogUtil.debug("FileSelector: request directory is empty.");
		} 
        
        refreshFileList(curPath);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        // The null case is the "updir" row when the current directory is "/", because
        // File.getParent returns null there.
        String filepath = paths.get(position);
        if (filepath == null)
        {
        	//文件系统根目录没有上一级目录
        	MakeToast.shortShow(this, "选择的不是有效的目录!");
        	return;
        }
        File file = new File(filepath);
        
        if (file.isDirectory())
        {
        	curPath = filepath;
        	refreshFileList(filepath);
        }
        else
        {
        	MakeToast.shortShow(this, "选择的不是有效的目录!");
        }
    }

	@Override
	public void onClick(View v)
	{
		// Cancel sets no result, so the caller gets the default RESULT_CANCELED and keeps its old
		// value.
		if (v == okButton)
		{
			Intent it = new Intent(this, MainActivity.class);
        	it.putExtra(REQUEST_TAG, curPath);
        	setResult(RESULT_OK, it);
		}
		else if (v == cancelButton)
		{
			MakeToast.shortShow(this, "已放弃选择！");
		}
		finish();
	}
    
    private void refreshFileList(String currentPath)
    {
    	//设置标题
    	title.setText("选择: " + currentPath);
    	
        items = new ArrayList<String>();
        paths = new ArrayList<String>();
        
        File f = new File(currentPath);
        
        //不在根目录时添加“根目录”和“上一级目录”
        String currentDir = FileAndDir.addSlash(currentPath);
        // Both paths go through addSlash before the compare, so the check does not depend on
        // whether either one already ended in a separator; when they match, the home and updir
        // rows are left out.
        homePath = FileAndDir.addSlash(homePath);
        if (!currentDir.equals(homePath))
        {
        	items.add("home");
        	paths.add(homePath);
        	items.add("updir");
        	paths.add(f.getParent());
        }
        
        //获取当前目录下的文件和子目录
        File[] files = f.listFiles();
        // listFiles returns null when the path is not a readable directory; the list then holds
        // only the home and updir rows, if those were added.
        if (files == null)
        {
        	MakeToast.shortShow(this, "目录无法读取!");
        }
        else
        {
	        int len = files.length;
	        File file;
	        for (int i = 0; i < len; i++)
	        {
	        	file = files[i];
	            items.add(file.getName());
	            
	            // Entries keep the order listFiles gives, with no sorting and no filtering of
	            // files, so file rows appear too but are rejected when clicked.
	            paths.add(file.getAbsolutePath());
	        }
        }
        
        setListAdapter(new DirSelectorAdapter(this, items, paths));
    }

}
