/*
 * Pulls text and pictures out of legacy PowerPoint files with Apache POI HSLF. extractText passes
 * the stream to PowerPointExtractor and returns its combined text. extractImage parses the slide
 * show and then writes each picture's raw bytes to a file named after the presentation, numbered
 * from 1 in the order POI returns them.
 */
package com.gardabex.filesystem;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.poi.hslf.HSLFSlideShow;
import org.apache.poi.hslf.extractor.PowerPointExtractor;
import org.apache.poi.hslf.model.Picture;
import org.apache.poi.hslf.usermodel.PictureData;

public class PptFile {

	public static String extractText(String pptpath) throws Exception{
		FileInputStream fis = new FileInputStream(pptpath);
		String text;
		try{
			PowerPointExtractor ppt = new PowerPointExtractor(fis);
			text = ppt.getText();
		} finally {
			fis.close();
		}
		return text;
	}
	
	public static void extractImage(String pptpath) throws Exception {
		FileInputStream fis = new FileInputStream(pptpath);
		HSLFSlideShow hslf;
		try{
			hslf = new HSLFSlideShow(fis);
		} finally {
			fis.close();
		}
		// An empty picture array writes nothing and reports no error.
		PictureData[] pics = hslf.getPictures();
		int i = 0;
		for(PictureData pic : pics){
			i++;
			String ext="";
			// Known picture types map to their file extensions. Any other type gets ".unknown", so
			// its data is still written.
			switch(pic.getType()){
			case Picture.EMF: ext=".emf";break;
			case Picture.WMF: ext=".wmf";break;
			case Picture.PICT: ext=".pict";break;
			case Picture.JPEG: ext=".jpg";break;
			case Picture.PNG: ext=".png";break;
			case Picture.DIB: ext=".bmp";break;
			default:ext=".unknown";break;
			}
			// Pictures are saved beside the presentation: picture 1 of type JPEG from "/sd/a.ppt"
			// becomes "/sd/a.ppt_1.jpg".
			FileOutputStream fos = new FileOutputStream(pptpath+"_"+i+ext);
			try{
				fos.write(pic.getData());
			} finally {
				fos.close();
			}
		}
	}

}
