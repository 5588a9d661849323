/*
 * Shared constants for PDF layout, fonts, sizes and colours, which PDFHeader and PDFFooter pick up
 * by implementing this interface. All fields are implicitly public, static and final, and the
 * array and colour objects are built once when the interface is initialised.
 */
package ch.daldadex.client.pdf;

import ch.daldadex.together.graphics.DaldaDexColor;

import com.itextpdf.text.BaseColor;

public interface PDFConfigs {

	//general
	String IMG_PATH = "images/titel.jpg";
	/**
	 * The font folder is taken from the SystemRoot environment variable and joined with a
	 * backslash path, so the font files are looked up in the Windows font directory.
	 */
	String FONTS_PATH = System.getenv("SystemRoot") + "\\Fonts\\";
	String PDF_FILE_END = ".pdf";
	/**
	 * Logo sizes are in millimetres; the footer turns LOGO_HEIGHT into points with
	 * Utilities.millimetersToPoints.
	 */
	int LOGO_LENGTH = 40;	//in mm
	int LOGO_HEIGHT = 14;	//in mm 
	
	//document margins
	int LEFT_MARGIN = 90;
	int RIGHT_MARGIN = 28;
	int TOP_MARGIN = 60;
	int TOP_MARGIN_TABLE = 90;
	int TOP_MARGIN_SUBTITLED_PAGE = 90;
	int TOP_MARGIN_SUBTITLED_PAGE_TABLE = 120;
	int BOTTOM_MARGIN = 80;
	int BOTTOM_MARGIN_TABLE = 120;
	
	//footer margins
	int RIGHT_MARGIN_FOOTER = 15;
	/**
	 * The footer row is written at BOTTOM_MARGIN_TABLE minus this value, i.e. 120 - 20 = 100
	 * points from the page bottom.
	 */
	int BOTTOM_MARGIN_FOOTER = 20;
	int BOTTOM_MARGIN_FOOTLINER = 40;
	int PAGENUMBER_LEFT_MARGIN = 40;
	int PAGENUMBER_BOTTOM_MARGIN = 10;
	
	//cell paddings
	int TITLE_PADDING = 25;
	int SUBTITLE_PADDING = 10;
	
	//table widths
	float[] ADMIN_TABLE_WIDTH = new float[] { 33, 67 };
	/**
	 * Each width array holds relative column weights, and its length sets the column count of a
	 * table built from it.
	 */
	float[] IPA_TABLE_WIDTH = new float[] { 25, 25, 25, 25 };
	float[] RATING_TABLE_WIDTH = new float[] { 25, 15, 10, 10, 10, 10 };
	float[] SIGN_TABLE_WIDTH = new float[] { 33, 33, 33 };
	float[] GRUPPE_TABLE_WIDTH = new float[] { 10, 37, 53 };
	float[] GRUPPE_TABLE_SPECIFIC_WIDTH = new float[] { 33, 67 };
	float[] GRUPPENMITGLIEDER_TABLE_ALL_WIDTH = new float[] { 10, 22, 23, 25, 10 };
	float[] GRUPPENMITGLIEDER_TABLE_SPECIFIC_WIDTH = new float[] { 10, 40, 40, 10 };
	float[] MODULPLANZUTEILUNG_TABLE_WIDTH = new float[] { 10, 90 };
	float[] PDF_MODULPLAN_TABLE_WIDTH = new float[] { 80, 20 };
	float[] AUSWERTUNG_TABLE_SPECIFIC_WIDTH = new float[] { 10, 10, 30, 30, 30, };
	
	//PDF font types
	int ARIAL_NEXT_NORMAL = 10;
	/**
	 * These numbers are font keys passed as the first argument to PDFUtils.getFont, not point
	 * sizes.
	 */
	int ARIAL_NEXT_BOLD = 11;
	int ARIAL_NEXT_ITALIC = 12;
	String ARIAL_NEXT_NORMAL_PATH = FONTS_PATH + "arial.ttf";
	String ARIAL_NEXT_BOLD_PATH = FONTS_PATH + "arialbd.ttf";
	String ARIAL_NEXT_ITALIC_PATH = FONTS_PATH + "ariali.ttf";
	
	//PDF font sizes
	int TABLE_TITLESIZE = 10;
	int TABLE_TEXTSIZE = 8;
	int TABLECOLUMN_TITLESIZE = 8;
	int TITLE_TEXTSIZE = 21;
	int CHAPTER_TEXTSIZE = 15;
	int BOLD_TEXTSIZE = 10;
	int NORMAL_TEXTSIZE = 10;
	int ITALIC_TEXTSIZE = 10;
	int PAGENUMBER_TEXTSIZE = 9;
	int VERIFICATIONBAR_TEXTSIZE = 40;
	int UNTERTITEL_TEXTSIZE = 12;
	
	//PDF size
	float WIDTH_PERCENTAGE = 100;
	float TABLE_SPACING_BEFORE = 50;
	float TABLE_SPACING_AFTER = 50;
	float CELL_PADDING = 4;
	float CELL_PADDING2 = 25;
	int CELL_HEIGHT = 60;
	int SMALL_SPACING = 10;
	int BIG_SPACING = 30;
	
	//PDF colors
	BaseColor BACKGROUND_COLOR_LIGHT_BLUE = new BaseColor(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE.getRGB());
	BaseColor BACKGROUND_COLOR_BLUE = new BaseColor(DaldaDexColor.BACKGROUND_COLOR_BLUE.getRGB());
	BaseColor BACKGROUND_COLOR_GREEN = new BaseColor(DaldaDexColor.DALDADEX_GREEN.getRGB());
	BaseColor BACKGROUND_COLOR_LIGHT_GREEN = new BaseColor(DaldaDexColor.DALDADEX_LIGHT_GREEN.getRGB());
	BaseColor BACKGROUND_COLOR_GREY = new BaseColor(231, 235, 239);
	BaseColor BACKGROUND_WHITE = BaseColor.WHITE;

	//company name
	String COMPANY_NAME = "Sample Trainee Company";

}
