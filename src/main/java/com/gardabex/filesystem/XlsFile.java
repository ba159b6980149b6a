/*
 * Turns legacy Excel workbooks into a plain text dump using Apache POI HSSF. extractText loads the
 * whole workbook, then for each sheet adds a starred header with its 1-based number, followed by
 * the text from extractRows. extractRows turns each present row into one line through
 * extractCells. Each line starts with an ASCII bar, and every cell ends with a box-drawing bar.
 */
package com.gardabex.filesystem;

import java.io.FileInputStream;
import java.math.BigDecimal;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class XlsFile {
	
	public static String extractText(String xlspath) throws Exception{
		StringBuffer sb = new StringBuffer();
		FileInputStream fis = new FileInputStream(xlspath);
		HSSFWorkbook wb;
		try{
			wb = new HSSFWorkbook(fis);
		} finally {
			fis.close();
		}
		int sheets = wb.getNumberOfSheets();
		for(int i=0;i<sheets;i++){
			HSSFSheet sheet = wb.getSheetAt(i);
			sb.append("******\n表格"+(i+1)+":\n******\n" +extractRows(sheet)+"\n\n\n");
		}
		return sb.toString();
	}
	
	private static String extractRows(HSSFSheet sheet){
		StringBuffer sb = new StringBuffer();
		// getLastRowNum() 返回的是最后一行的下标
		int rows = sheet.getLastRowNum();
		// The loop runs through that last index inclusive. Rows with no record in the sheet are
		// skipped, so gaps leave no line.
		for(int i=0;i<=rows;i++){
			HSSFRow row = sheet.getRow(i);
			if(row==null){
				continue;
			}
			sb.append("|" +extractCells(row)+"\n");
		}
		return sb.toString();
	}
	
	private static String extractCells(HSSFRow row){
		StringBuffer sb = new StringBuffer();
		// getLastCellNum is one past the last cell's index, so the strict comparison covers every
		// column. For a row with no cells it is -1, the loop does not run, and the line is just
		// "|".
		int cells = row.getLastCellNum();
		for(int i=0;i<cells;i++){
			HSSFCell cell = row.getCell(i);
			String cellvalue;
			if(cell!=null){
				switch(cell.getCellType()){
				case HSSFCell.CELL_TYPE_STRING:
					cellvalue=cell.getStringCellValue();
					break;
				case HSSFCell.CELL_TYPE_NUMERIC:
					if(HSSFDateUtil.isCellDateFormatted(cell)){
						cellvalue=cell.getDateCellValue().toLocaleString();
					} else {
						// 3.7 prints as "3.7" and 3.0 as "3", with no exponent for large values.
						BigDecimal num=BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros();
						cellvalue=num.toPlainString();
					}
					break;
				// Formula, boolean, blank and error cells all print as a single space.
				default:
					cellvalue=" ";
					break;
				}
			} else {
				// "NULL" marks a column with no cell object, which is different from a present
				// blank cell printed as a space.
				cellvalue="NULL";
			}
			sb.append( cellvalue+ "│");
		}
		return sb.toString();
	}

}
