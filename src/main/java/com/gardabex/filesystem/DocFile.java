/*
 * Reads legacy Word binary documents with Apache POI HWPF and either returns their text as one
 * string or writes each embedded picture to a folder beside the document. Both public methods load
 * the whole file into memory and close the input stream before using the parsed document. Image
 * export gets its target folder from obtainImageSaveDir.
 */
package com.gardabex.filesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.model.PicturesTable;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;

public class DocFile {

	public static String extractText(String docpath) throws Exception {
		StringBuffer sb = new StringBuffer();
		FileInputStream fis = new FileInputStream(docpath);
		HWPFDocument hwpf;
		try{
			hwpf = new HWPFDocument(fis);
		} finally {
			fis.close();
		}
		int cnum = hwpf.characterLength();
		Range range = hwpf.getRange();
		int pnum = range.numParagraphs();
		// The character-count header is written before the paragraph check, so a document with no
		// paragraphs still returns the count followed by the notice.
		sb.append("\t共有"+cnum+"字（包括空白字符）\n\n");
		if(pnum>0){
			for(int i=0;i<pnum;i++){
				Paragraph par = range.getParagraph(i);
				// Carriage returns in paragraph text become newlines, so each paragraph prints on
				// its own line.
				String str = par.text().replaceAll("\r", "\n");
				sb.append(str);
			}
		} else {
			sb.append("该Word文档中没有任何文字或文字无法读取。");
		}
		return sb.toString();
	}
	
	public static void extractImage(String docpath) throws Exception {
		FileInputStream fis = new FileInputStream(docpath);
		HWPFDocument hwpf;
		try{
			hwpf = new HWPFDocument(fis);
		} finally {
			fis.close();
		}
		PicturesTable pictable = hwpf.getPicturesTable();
		List<Picture> pics = pictable.getAllPictures();
		if(pics.size()>0){
			String image_dir = obtainImageSaveDir(docpath);
			int i = 0;
			for(Picture pic : pics){
				i++;
				// The running index keeps names distinct when POI suggests the same name twice.
				// For example, a second picture suggested as "0.jpg" under "/sd/a_images/" is
				// saved as "/sd/a_images/2_0.jpg".
				String picpath = image_dir+i+"_"+pic.suggestFullFileName();
				FileOutputStream fos = new FileOutputStream(picpath);
				try{
					pic.writeImageContent(fos);
				} finally {
					fos.close();
				}
			}
		} else {
			// This is thrown only after parsing, and no image folder is created in this case.
			throw new Exception("该Word文档中没有任何图片。");
		}
	}
	
	private static String obtainImageSaveDir(String docpath) {
		// Only a lowercase ".doc" ending is stripped, so "/sd/a.doc" gives "/sd/a_images/" but
		// "/sd/a.DOC" gives "/sd/a.DOC_images/". mkdir creates only the last level of the path.
		String image_dir = docpath.replaceAll("\\.doc$","")+"_images/";
		File dir = new File(image_dir);
		if(!dir.exists()){
			dir.mkdir();
		}
		return image_dir;
	}

}
