/*
 * Robolectric tests that drive the document flow end to end on a card from TestSupport.mountCard.
 * They cover choosing a folder, searching, extracting Word, PowerPoint, Excel and web pages into
 * the editor, saving the text and pulling out pictures. Each test builds its own files under root.
 * It moves between screens by taking the intent the previous screen started from its shadow and
 * building the next activity from it. Since every screen is built on its own, returnResult hands a
 * selector's result back to its caller by hand.
 */
package com.gardabex.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardabex.filesystem.DocFile;
import com.gardabex.filesystem.PptFile;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.TreeSet;

import org.apache.poi.hslf.model.Picture;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.model.TextBox;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest
{
	/**
	 * The app's own doc icon serves as a small real PNG: it is placed in slides, and its bytes are
	 * the expected content of an extracted picture.
	 */
	private static final File PNG = new File("src/main/res/drawable/doc.png");
	private File root;
	
	@Before
	public void mount()
	{
		// Runs before every test; root is the folder where each test creates its files.
		root = TestSupport.mountCard();
	}
	
	@Test
	public void choosesTheSearchFolder() throws Exception
	{
		File docs = new File(root, "docs");
		docs.mkdir();
		new File(root, "a.txt").createNewFile();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TextView field = main.findViewById(R.id.edt_select_dir);
		
		main.findViewById(R.id.btn_select_dir).performClick();
		DirSelectorActivity dirs = openSelector(main);
		// At the root only the two entries made above are listed, with no "home" or "updir" row.
		assertEquals(2, dirs.getListView().getCount());
		click(dirs, "a.txt");
		// Tapping a file only shows a toast, and the selector still lists the folder. Tapping a
		// folder enters it, which adds the two navigation rows at the top.
		assertEquals("选择的不是有效的目录!", ShadowToast.getTextOfLatestToast());
		click(dirs, "docs");
		assertEquals("home", dirs.getListView().getItemAtPosition(0));
		assertEquals("updir", dirs.getListView().getItemAtPosition(1));
		dirs.findViewById(R.id.btn_ok).performClick();
		// OK returns the current folder, so the main screen's field gets the full path of "docs".
		returnResult(main, dirs);
		assertEquals(docs.getAbsolutePath(), field.getText().toString());
		
		main.findViewById(R.id.btn_select_dir).performClick();
		dirs = openSelector(main);
		// The second round goes up a level and then cancels. The field keeps the earlier choice,
		// so cancelling returns no new path.
		click(dirs, "updir");
		dirs.findViewById(R.id.btn_cancel).performClick();
		assertEquals("已放弃选择！", ShadowToast.getTextOfLatestToast());
		returnResult(main, dirs);
		assertEquals(docs.getAbsolutePath(), field.getText().toString());
	}
	
	@Test
	public void searchListsTheDocumentsFound() throws Exception
	{
		// The tree mixes a match in a subfolder, an upper-case name, a text file and a document
		// inside a dot folder. Only A.DOC, b.ppt and c.xls may be found.
		new File(root, "sub").mkdir();
		Files.write(new File(root, "sub/A.DOC").toPath(), new byte[3]);
		new File(root, "b.ppt").createNewFile();
		new File(root, "c.xls").createNewFile();
		new File(root, "d.txt").createNewFile();
		new File(root, ".hidden").mkdir();
		new File(root, ".hidden/e.doc").createNewFile();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		
		ListView list = search(main).findViewById(R.id.list_search);
		HashMap<String, HashMap<?, ?>> found = new HashMap<String, HashMap<?, ?>>();
		for (int i = 0; i < list.getCount(); i++)
		{
			HashMap<?, ?> map = (HashMap<?, ?>)list.getItemAtPosition(i);
			found.put(map.get("file_name").toString(), map);
		}
		// A TreeSet sorts the names, so the check does not depend on the order the search returns
		// them in.
		assertEquals("[A.DOC, b.ppt, c.xls]", new TreeSet<String>(found.keySet()).toString());
		HashMap<?, ?> doc = found.get("A.DOC");
		// file_size is the byte length as a long: 3 for the three zero bytes written above.
		assertEquals(3L, doc.get("file_size"));
		assertEquals(new File(root, "sub/A.DOC").getAbsolutePath(), doc.get("file_path"));
		assertEquals(R.drawable.doc, doc.get("file_icon"));
		assertEquals(R.drawable.ppt, found.get("b.ppt").get("file_icon"));
		assertEquals(R.drawable.xls, found.get("c.xls").get("file_icon"));
		
		// An empty folder typed into the field produces the not-found toast instead of a list. The
		// toast is waited for rather than read at once.
		new File(root, "none").mkdir();
		((TextView)main.findViewById(R.id.edt_select_dir)).setText(new File(root, "none").getPath());
		main.findViewById(R.id.btn_search).performClick();
		TestSupport.idleUntil(() -> "该目录下未找到Word、PPT、Excel等文档".equals(ShadowToast.getTextOfLatestToast()));
	}
	
	@Test
	public void tappingAListedFileShowsItsText() throws Exception
	{
		// The sheet holds a text cell, a decimal, a whole number beyond int range, a skipped row,
		// and a later row whose first cell is empty. A second, empty sheet follows.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		HSSFRow row = sheet.createRow(0);
		row.createCell(0).setCellValue("名称");
		row.createCell(1).setCellValue(3.7);
		row.createCell(2).setCellValue(3000000000.0);
		sheet.createRow(2).createCell(1).setCellValue("x'y");
		wb.createSheet();
		FileOutputStream out = new FileOutputStream(new File(root, "table.xls"));
		wb.write(out);
		out.close();
		
		// Item 0 is tapped, and table.xls is the only document made on the card.
		FileListActivity list = search(Robolectric.setupActivity(MainActivity.class));
		((ListView)list.findViewById(R.id.list_search)).performItemClick(null, 0, 0);
		// Each sheet gets a starred heading numbered from 1. Each row starts with "|" and has a
		// box-drawing bar after every cell. The empty first cell reads NULL, and 3000000000.0
		// prints without ".0". The missing row 1 leaves no line, and three newlines close each
		// sheet, the empty one included.
		assertEquals("******\n表格1:\n******\n|名称│3.7│3000000000│\n|NULL│x'y│\n\n\n\n******\n表格2:\n******\n\n\n\n",
				editorText(TestSupport.next(list, EditorActivity.class)));
	}
	
	@Test
	public void anotherAppsFileOpensInTheEditor() throws Exception
	{
		// A one-slide deck holding only this text is opened through a VIEW intent, as another app
		// would open it, and the text must reach the editor.
		File ppt = ppt("Hello slide", false);
		assertTrue(extract(ppt).contains("Hello slide"));
	}
	
	@Test
	public void wordKeepsEveryParagraph() throws Exception
	{
		// three.doc and one.doc come from the test resources. The first must end with its three
		// paragraphs, each on its own line, so none is dropped or joined.
		String three = extract(copy("three.doc"));
		assertTrue(three, three.endsWith("First line\nSecond line\nThird line\n"));
		assertTrue(extract(copy("one.doc")).contains("Only line"));
	}
	
	@Test
	public void otherFilesLoseTheirMarkupAndFailuresShowInTheEditor() throws Exception
	{
		// A page with an entity and nested tags must reduce to its bare text. trim removes the
		// line breaks the paragraph adds.
		File page = new File(root, "page.htm");
		Files.write(page.toPath(), "<html><body><p>a &amp; <b>b</b></p></body></html>".getBytes(StandardCharsets.UTF_8));
		assertEquals("a & b", extract(page).trim());
		
		// A missing file still opens the editor, whose text begins with the file's path.
		File gone = new File(root, "gone.xls");
		assertTrue(extract(gone).startsWith(gone.getPath()));
		
		// An empty page gives the fixed empty-result message instead of an empty editor.
		File empty = new File(root, "empty.html");
		empty.createNewFile();
		assertEquals("提取后的文本内容为空", extract(empty));
	}
	
	@Test
	public void savesTheEditedTextInTheChosenFolder() throws Exception
	{
		File out = new File(root, "out");
		out.mkdir();
		// The editor is started directly with the "filepath" and "content" extras. Its text is
		// then changed, so the save must write the edited text, not the extracted one.
		Bundle bundle = new Bundle();
		bundle.putString("filepath", new File(root, "report.doc").getPath());
		bundle.putString("content", "extracted");
		EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtras(bundle)).setup().get();
		((TextView)editor.findViewById(R.id.edt_result)).setText("edited");
		
		AlertDialog dialog = openSaveDialog(editor);
		TextView dir = dialog.findViewById(R.id.edt_select_dir);
		TextView name = dialog.findViewById(R.id.edt_filename);
		// The dialog proposes the document's own folder and the document's name with ".txt"
		// appended.
		assertEquals(root.getAbsolutePath(), dir.getText().toString());
		assertEquals("report.doc.txt", name.getText().toString());
		dialog.findViewById(R.id.btn_select_dir).performClick();
		DirSelectorActivity dirs = openSelector(editor);
		click(dirs, "out");
		dirs.findViewById(R.id.btn_ok).performClick();
		returnResult(editor, dirs);
		assertEquals(out.getAbsolutePath(), dir.getText().toString());
		// The slash in the typed name becomes "_", so "a/b.txt" is saved as a_b.txt inside the
		// chosen folder, not in a subfolder.
		name.setText("a/b.txt");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, before the file and the toast are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		File saved = new File(out, "a_b.txt");
		assertEquals("edited", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		assertEquals("已保存为：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
		
		// A folder that does not exist makes the save fail, with a toast that begins with that
		// folder's path.
		dialog = openSaveDialog(editor);
		((TextView)dialog.findViewById(R.id.edt_select_dir)).setText(new File(root, "no/such").getPath());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败：" + new File(root, "no/such")));
	}
	
	@Test
	public void picturesAreSavedBesideTheDocument() throws Exception
	{
		// A deck with an empty text box and one PNG picture.
		File ppt = ppt("", true);
		PptFile.extractImage(ppt.getPath());
		// The first picture is written beside the deck as the deck's path plus "_1.png", byte for
		// byte equal to the PNG put in.
		assertArrayEquals(Files.readAllBytes(PNG.toPath()), Files.readAllBytes(new File(ppt.getPath() + "_1.png").toPath()));
		
		// Word pictures go to a folder named after the document minus its extension plus
		// "_images", so one.doc gives one_images. Picture names start with "1_".
		DocFile.extractImage(copy("one.doc").getPath());
		String[] pictures = new File(root, "one_images").list();
		assertEquals(1, pictures.length);
		assertTrue(pictures[0].startsWith("1_"));
		// three.doc holds no picture, so extractImage must throw with the no-pictures message.
		// fail() is reached only if nothing is thrown.
		try
		{
			DocFile.extractImage(copy("three.doc").getPath());
			fail();
		}
		catch (Exception e)
		{
			assertEquals("该Word文档中没有任何图片。", e.getMessage());
		}
	}
	
	/**
	 * Writes a one-slide slides.ppt at the card root with the given text and, if asked, the PNG. A
	 * second call in the same test overwrites it.
	 */
	private File ppt(String text, boolean picture) throws Exception
	{
		SlideShow show = new SlideShow();
		Slide slide = show.createSlide();
		TextBox box = new TextBox();
		box.setText(text);
		slide.addShape(box);
		if (picture)
		{
			slide.addShape(new Picture(show.addPicture(Files.readAllBytes(PNG.toPath()), Picture.PNG)));
		}
		File file = new File(root, "slides.ppt");
		FileOutputStream out = new FileOutputStream(file);
		show.write(out);
		out.close();
		return file;
	}
	
	/**
	 * Copies a resource document onto the card. Files.copy throws FileAlreadyExistsException when
	 * a file of that name is already there.
	 */
	private File copy(String name) throws Exception
	{
		File file = new File(root, name);
		Files.copy(new File("src/test/resources", name).toPath(), file.toPath());
		return file;
	}
	
	/** Opens the file as another app asks the app to, and gives the editor's text. */
	private static String extract(File file) throws Exception
	{
		// A file URI in a VIEW intent is the form IntentUtil.getRequestPath turns back into a
		// path.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, it).setup().get();
		return editorText(TestSupport.next(main, EditorActivity.class));
	}
	
	private static String editorText(EditorActivity editor)
	{
		return ((TextView)editor.findViewById(R.id.edt_result)).getText().toString();
	}
	
	private static FileListActivity search(MainActivity main) throws Exception
	{
		main.findViewById(R.id.btn_search).performClick();
		return TestSupport.next(main, FileListActivity.class);
	}
	
	private static AlertDialog openSaveDialog(EditorActivity editor)
	{
		editor.findViewById(R.id.btn_save).performClick();
		// The latest alert is the save dialog the button just opened, and the test works its
		// fields and buttons directly.
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private static DirSelectorActivity openSelector(Activity from)
	{
		// The selector was started for a result, so its intent is taken from the for-result queue
		// and a real DirSelectorActivity is built from it.
		Intent it = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(DirSelectorActivity.class, it).setup().get();
	}
	
	private static void returnResult(Activity to, DirSelectorActivity dirs)
	{
		// Only a finished selector has a result to deliver. Its start intent lets the caller's
		// shadow match the request code, and the code and data come from the selector's shadow.
		assertTrue(dirs.isFinishing());
		shadowOf(to).receiveResult(dirs.getIntent(), shadowOf(dirs).getResultCode(), shadowOf(dirs).getResultIntent());
	}
	
	private static void click(DirSelectorActivity dirs, String name)
	{
		// Taps the row whose label equals name. If no row has it, the test fails naming the entry,
		// so a missing file or folder shows up by name.
		ListView list = dirs.getListView();
		for (int i = 0; i < list.getCount(); i++)
		{
			if (name.equals(list.getItemAtPosition(i)))
			{
				list.performItemClick(null, i, i);
				return;
			}
		}
		fail(name + " not listed");
	}
}
