/*
 * Shows text pulled out of a document in an editable field and saves it as a text file. onCreate
 * reads filepath and content from the request bundle that ExtractHandler passes on, and swaps in a
 * notice when the content is null or blank. onSave builds a dialog with directory and file-name
 * fields. Its select button starts DirSelectorActivity, whose result fills the directory field in
 * onActivityResult, and its positive button writes the file. saveDirView and nameView are only set
 * in onSave, so both click handlers and the result callback depend on that dialog having been
 * built first.
 */
package com.gardabex.extractor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardabex.app.BaseOtherActivity;
import com.gardabex.dialog.MakeToast;
import com.gardabex.filesystem.FileAndDir;
import com.gardabex.filesystem.Sdcard;
import com.gardabex.filesystem.TxtFile;
import com.gardabex.listener.NothingDoneListener;
import com.gardabex.util.IntentUtil;
import com.gardabex.util.LogUtil;

public class EditorActivity extends BaseOtherActivity implements View.OnClickListener, DialogInterface.OnClickListener
{
	private EditText resultView = null;
	private EditText saveDirView = null;
	private EditText nameView = null;
	/**
	 * Path of the source document; FileAndDir.getFileName of it, plus ".txt", becomes the default
	 * save name.
	 */
	private String filepath = null;
	
	private static final int REQUEST_CODE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.editor);
		
		resultView = (EditText)findViewById(R.id.edt_result);
		
		Bundle bundle = IntentUtil.getRequestBundle(this);
		
		this.filepath = bundle.getString("filepath");
		String content = bundle.getString("content");
		// The notice replaces the content itself, so it sits in the editor and would be saved if
		// the user saves.
		if (content == null)
		{
			content = "没有提取到有效的文本";
			MakeToast.shortShow(this, content);
		}
		else if (content.trim().equals(""))
		{
			content = "提取后的文本内容为空";
			MakeToast.shortShow(this, content);
		}
		
		resultView.setText(content);
	}

	public void onSave(View v)
	{
		LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(
				R.layout.editor_save_dialog, null);
		String saveDir = null;
		try
		{
			saveDir = Sdcard.getRootPath();
		}
		catch (Exception e)
		{
			saveDir = "/";
			MakeToast.shortShow(this, "SD卡不可用！");
		}
		
		saveDirView = (EditText)layout.findViewById(R.id.edt_select_dir);
		saveDirView.setText(saveDir);
		
		Button selectButton = (Button)layout.findViewById(R.id.btn_select_dir);
		selectButton.setOnClickListener(this);
		
		nameView = (EditText)layout.findViewById(R.id.edt_filename);
		String filename = FileAndDir.getFileName(this.filepath);
		nameView.setText(filename + ".txt");
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("保存文件");
		alert.setView(layout);
		alert.setNegativeButton("取消", new NothingDoneListener());
		alert.setPositiveButton("确定", this);
		
		alert.show();
	}
	
	@Override
	public void onClick(View v)
	{
		// The directory typed so far becomes the selector's start path; a blank field makes the
		// selector start at the SD card root.
		String dirpath = saveDirView.getText().toString();
		IntentUtil.requestActivityForResult(this, DirSelectorActivity.class, REQUEST_CODE, dirpath);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Every "/" in the name becomes "_", so the name cannot point into a subdirectory: dir
		// "/sdcard" and name "a/b.txt" give "/sdcard/a_b.txt".
		String savePath = FileAndDir.addSlash(
				saveDirView.getText().toString())
				+ nameView.getText().toString().replaceAll("/", "_");
		String content = resultView.getText().toString();
		
		try
		{
			TxtFile.write(savePath, content);
			MakeToast.longShow(this, "已保存为：" + savePath);
		}
		catch (Exception e)
		{
			// A failure only shows the message and logs it; the text stays in the editor, so the
			// user can try again.
			MakeToast.longShow(this, "保存失败：" + e.getMessage());
			LogUtil.error(e.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// REQUEST_CODE is 0, the same as DirSelectorActivity.REQUEST_CODE, and the directory field
		// changes only on RESULT_OK with extras present.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null)
    	{
    		Bundle bundle = data.getExtras();
    		if (bundle != null)
    		{
    			saveDirView.setText(bundle.getString(DirSelectorActivity.REQUEST_TAG));
    		}
    	}
	}
}
