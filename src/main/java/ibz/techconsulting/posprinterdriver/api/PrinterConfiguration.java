/*
 * Keeps every printing option (text styling, bitmap sizing and threshold, spacing, printer width,
 * Bluetooth printer identity, file paths) as public fields mirrored in one SharedPreferences
 * store, each under its own key string. A constructor binds the store and immediately fills all
 * fields through LoadSettings, so reads can go straight to the fields. Changes reach storage only
 * through the per-property methods or the UpdateSettings overloads, which copy field values back
 * under the matching key and commit. Nothing reloads automatically, so values written to the same
 * store elsewhere appear only after LoadSettings is called again.
 */
package ibz.techconsulting.posprinterdriver.api;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrinterConfiguration extends Activity{
	
	
	/**
	 * Storage keys for each setting; LoadSettings, both UpdateSettings overloads and the
	 * per-property methods must use the same constant for a field, or a saved value is read back
	 * under a different key and the default returns.
	 */
	private static String PARM_BOLD="setBold";
	private static String PARM_DOUBLE="setDouble";
	private static String PARM_REVERSE="setReverse";
	private static String PARM_TYPEFACE="setTypeFace";
	private static String PARM_BOUNDARY_H="setBoundaryHeight";
	private static String PARM_BOUNDARY_W="setBoundaryWidth";
	private static String PARM_DENSITY="setDensity";
	private static String PARM_BMP_WIDTH="setBmpWidth";
	private static String PARM_BMP_HEIGHT="setBmpHeight";
	private static String PARM_BMP_SCALE_W="setBmpScaleWidth";
	private static String PARM_BMP_SCALE_H="setBmpScaleHeight";
	private static String PARM_BMP_SOURCE_SCALING="setBmpSourceScaling";
	private static String PARM_BMP_THRESHOLD="setBmpThreshold";
	private static String PARM_PRINTER_WIDTH="setPrinterWidth";
	private static String PARM_D_END_PARAGRAPH="setDotsEndParagraph";
	private static String PARM_D_LINE_SPACING="setDotsLineSpacing";
	private static String PARM_LINE_SPACING="setLineSpacing";
	private static String PARM_D_CHAR_SPACING="setDotsCharSpacing";
	private static String PARM_D_LEFT_INDENT="setDotsLeftIndent";
	private static String PARM_ADD_CRLF="setNewLine";
	/**
	 * Public keys, reachable by other classes, also work as UpdateSettings(String) arguments
	 * because that method matches on these very String objects.
	 */
	public static String PARAM_PRINTERNAME="printerName";
	public static String PARAM_PRINTERADDRESS="printerAddress";
	public static String PARAM_FILENAME="fileName";
	public static String PARAM_BITMAP="bitmap";
	public static String PARAM_BITMAP_TOP="bitmapTop";
	public static String PARAM_BITMAP_BOTTOM="bitmapBottom";

	/**
	 * Backing store shared by every load and save; set once in a constructor and never replaced
	 * afterwards.
	 */
	private SharedPreferences printerPref;
	
	/**
	 * Public fields are the working copy: assigning one directly changes nothing stored until a
	 * matching save method runs.
	 */
	public boolean isBold;
	
	public boolean isDouble;
	public boolean isReverse;
	public int typeface;
	public int boundaryHeight;
	public int boundaryWidth;
	public int dpiDensity;
	public int bmpOriginalWidth;
	public int bmpOriginalHeight;
	public int bmpScaledWidth;
	public int bmpScaledHeight;
	public int bmpSourceScaling;
	public int bmpThreshold;
	public int printerWidth;
	public int dotsEndParagraph;
	public boolean isNewLine;
	public int dotsLineSpacing;
    public int dotsCharSpacing;
    public int dotsLeftIndent;
    public int lineSpacing;
    public String btPrinterName;
    public String btPrinterAddress;
    public String fullFileName;
	public String fullBitmap;
	public boolean bmpPrintTop;
	public boolean bmpPrintBottom;
	
	
	/**
	 * Both constructors load every setting at once, so the fields
	 * hold stored values or defaults as soon as construction returns.
	 */
	public PrinterConfiguration(String prefName){
		// A ContextWrapper delegates getSharedPreferences to its base context, so without
		// attaching the application context first the call below would have no base context to
		// use.
		attachBaseContext(android.app.ActivityThread.currentApplication());
		// MODE_PRIVATE limits the file to this application; the same prefName always opens the
		// same store, so two instances built with one name share their saved values.
		printerPref=super.getSharedPreferences(prefName,MODE_PRIVATE);		
		this.LoadSettings();
	}
	/**
	 * Uses a store the caller already holds, which skips the context attachment above, so only
	 * preference access through the given instance is prepared.
	 */
	public PrinterConfiguration(SharedPreferences preferencesInstance){
		printerPref=preferencesInstance;
		this.LoadSettings();
	}
	
/**
 * Reads every key, falling back to a fixed default when a key was never saved; calling it again
 * overwrites any unsaved field changes with the stored values.
 */
public void LoadSettings(){
		
		isBold=printerPref.getBoolean(PARM_BOLD,false);
		isDouble=printerPref.getBoolean(PARM_DOUBLE,false);
		isReverse=printerPref.getBoolean(PARM_REVERSE,false);
		typeface=printerPref.getInt(PARM_TYPEFACE,1);
		boundaryHeight=printerPref.getInt(PARM_BOUNDARY_H,0);
		boundaryWidth=printerPref.getInt(PARM_BOUNDARY_W,0);
		// Default density and default printer width come from PrinterSettings constants rather
		// than literals, so both follow any change there.
		dpiDensity=printerPref.getInt(PARM_DENSITY,PrinterSettings.BITMAP_HIGH_DENSITY_DPI);
		bmpOriginalWidth=printerPref.getInt(PARM_BMP_WIDTH,0);
		bmpOriginalHeight=printerPref.getInt(PARM_BMP_HEIGHT,0);
		bmpScaledWidth=printerPref.getInt(PARM_BMP_SCALE_W,0);
		bmpScaledHeight=printerPref.getInt(PARM_BMP_SCALE_H,0);
		// Must stay after the density read: with no stored source scaling, this takes whatever
		// dpiDensity just became, stored or default.
		bmpSourceScaling=printerPref.getInt(PARM_BMP_SOURCE_SCALING,this.dpiDensity);
		// With nothing stored, the threshold is 127, just under the midpoint of a 0 to 255 range.
		bmpThreshold=printerPref.getInt(PARM_BMP_THRESHOLD,127);
		printerWidth=printerPref.getInt(PARM_PRINTER_WIDTH,PrinterSettings.PHYSICAL_PRINTER_WIDTH);
		dotsEndParagraph=printerPref.getInt(PARM_D_END_PARAGRAPH,0);
		dotsLineSpacing=printerPref.getInt(PARM_D_LINE_SPACING,0);
		lineSpacing=printerPref.getInt(PARM_LINE_SPACING,0);
		dotsCharSpacing=printerPref.getInt(PARM_D_CHAR_SPACING,0);
		dotsLeftIndent=printerPref.getInt(PARM_D_LEFT_INDENT,0);
		isNewLine=printerPref.getBoolean(PARM_ADD_CRLF,false);
		// Name and address default to null, not empty text, so a caller can tell that no printer
		// was ever chosen.
		btPrinterName=printerPref.getString(PARAM_PRINTERNAME,null);
		btPrinterAddress=printerPref.getString(PARAM_PRINTERADDRESS,null);
		// File paths default to an empty string instead, unlike the printer name and address.
		fullFileName=printerPref.getString(PARAM_FILENAME,"");
		fullBitmap=printerPref.getString(PARAM_BITMAP,"");
		bmpPrintTop=printerPref.getBoolean(PARAM_BITMAP_TOP,false);
		bmpPrintBottom=printerPref.getBoolean(PARAM_BITMAP_BOTTOM,false);
		
	}
/**
 * Saves one field, chosen by comparing param by reference with each key constant; string literals
 * are interned, so a literal with the same text matches, but a string built at run time with that
 * text matches nothing and nothing is written.
 */
public void UpdateSettings(String param){
	// Each call opens a fresh editor, so only the single put chosen below is included in this
	// commit.
	Editor editor = printerPref.edit();
	if(param==PARM_BOLD)editor.putBoolean(param,this.isBold);
	if(param==PARM_DOUBLE)editor.putBoolean(param,this.isDouble);
	if(param==PARM_REVERSE)editor.putBoolean(param,this.isReverse);
	if(param==PARM_TYPEFACE)editor.putInt(param,this.typeface);
	if(param==PARM_BOUNDARY_H)editor.putInt(param,this.boundaryHeight);
	if(param==PARM_BOUNDARY_W)editor.putInt(param,this.boundaryWidth);
	if(param==PARM_DENSITY)editor.putInt(param,this.dpiDensity);
	if(param==PARM_BMP_WIDTH)editor.putInt(param,this.bmpOriginalWidth);
	if(param==PARM_BMP_HEIGHT)editor.putInt(param,this.bmpOriginalHeight);
	if(param==PARM_BMP_SCALE_W)editor.putInt(param,this.bmpScaledWidth);
	if(param==PARM_BMP_SCALE_H)editor.putInt(param,this.bmpScaledHeight);
	if(param==PARM_BMP_SOURCE_SCALING)editor.putInt(param,this.bmpSourceScaling);
	if(param==PARM_BMP_THRESHOLD)editor.putInt(param,this.bmpThreshold);
	if(param==PARM_PRINTER_WIDTH)editor.putInt(param,this.printerWidth);
	if(param==PARM_D_END_PARAGRAPH)editor.putInt(param,this.dotsEndParagraph);
	if(param==PARM_D_LINE_SPACING)editor.putInt(param,this.dotsLineSpacing);
	if(param==PARM_LINE_SPACING)editor.putInt(param,this.lineSpacing);
	if(param==PARM_D_CHAR_SPACING)editor.putInt(param,this.dotsCharSpacing);
	if(param==PARM_D_LEFT_INDENT)editor.putInt(param,this.dotsLeftIndent);
	if(param==PARM_ADD_CRLF)editor.putBoolean(param,this.isNewLine);
	// Per the SharedPreferences contract, putString with null removes the key, so saving a null
	// name makes the next load return null again.
	if(param==PARAM_PRINTERNAME)editor.putString(param, this.btPrinterName);
	if(param==PARAM_PRINTERADDRESS)editor.putString(param, this.btPrinterAddress);
	if(param==PARAM_FILENAME)editor.putString(param,this.fullFileName);
	if(param==PARAM_BITMAP)editor.putString(param,this.fullBitmap);
	if(param==PARAM_BITMAP_TOP)editor.putBoolean(param,this.bmpPrintTop);
	if(param==PARAM_BITMAP_BOTTOM)editor.putBoolean(param,this.bmpPrintBottom);
	// commit writes to storage synchronously before returning, so a following LoadSettings or
	// another reader of the store sees the new value.
	editor.commit();
}

/**
 * Saves every field in one editor and one commit, which suits changing several public fields
 * directly and then persisting them together.
 */
public void UpdateSettings(){
	Editor editor = printerPref.edit();
	editor.putBoolean(PARM_BOLD,this.isBold);
	editor.putBoolean(PARM_DOUBLE,this.isDouble);
	editor.putBoolean(PARM_REVERSE,this.isReverse);
	editor.putInt(PARM_TYPEFACE,this.typeface);
	editor.putInt(PARM_BOUNDARY_H,this.boundaryHeight);
	editor.putInt(PARM_BOUNDARY_W,this.boundaryWidth);
	editor.putInt(PARM_DENSITY,this.dpiDensity);
	editor.putInt(PARM_BMP_WIDTH,this.bmpOriginalWidth);
	editor.putInt(PARM_BMP_HEIGHT,this.bmpOriginalHeight);
	editor.putInt(PARM_BMP_SCALE_W,this.bmpScaledWidth);
	editor.putInt(PARM_BMP_SCALE_H,this.bmpScaledHeight);
	editor.putInt(PARM_BMP_SOURCE_SCALING,this.bmpSourceScaling);
	editor.putInt(PARM_BMP_THRESHOLD,this.bmpThreshold);
	editor.putInt(PARM_PRINTER_WIDTH,this.printerWidth);
	editor.putInt(PARM_D_END_PARAGRAPH,this.dotsEndParagraph);
	editor.putInt(PARM_D_LINE_SPACING,this.dotsLineSpacing);
	editor.putInt(PARM_LINE_SPACING,this.lineSpacing);
	editor.putInt(PARM_D_CHAR_SPACING,this.dotsCharSpacing);
	editor.putInt(PARM_D_LEFT_INDENT,this.dotsLeftIndent);
	editor.putBoolean(PARM_ADD_CRLF,this.isNewLine);
	// A null name or address here likewise removes its key rather than storing a value.
	editor.putString(PARAM_PRINTERNAME,this.btPrinterName);
	editor.putString(PARAM_PRINTERADDRESS,this.btPrinterAddress);
	editor.putString(PARAM_FILENAME,this.fullFileName);
	editor.putString(PARAM_BITMAP,this.fullBitmap);
	editor.putBoolean(PARAM_BITMAP_TOP,this.bmpPrintTop);
	editor.putBoolean(PARAM_BITMAP_BOTTOM,this.bmpPrintBottom);
	editor.commit();
}

	
	//Set and save the bold property
	public void isBold(boolean data){isBold = data;UpdateSettings(PARM_BOLD);	}
	/**
	 * Each property has two forms: the one with an argument assigns the field and then saves it;
	 * the one without saves whatever the field holds now, for after a direct assignment.
	 */
	public void isBold(){UpdateSettings(PARM_BOLD);	}
	//Set and save the double property
	public void isDouble(boolean data){isDouble = data;UpdateSettings(PARM_DOUBLE);}
	public void isDouble(){UpdateSettings(PARM_DOUBLE);}
	//Set and save the reverse property
	public void isReverse(boolean data){isReverse= data;UpdateSettings(PARM_REVERSE);}
	public void isReverse(){UpdateSettings(PARM_REVERSE);}
	//Set and save the typeface
	public void typeface(int data){typeface = data;UpdateSettings(PARM_TYPEFACE);}
	public void typeface(){UpdateSettings(PARM_TYPEFACE);}
	//Set and save the boundary height
	public void boundaryHeight(int data){boundaryHeight = data;UpdateSettings(PARM_BOUNDARY_H);}
	public void boundaryHeight(){UpdateSettings(PARM_BOUNDARY_H);}
	//Set and save the boundary width
	public void boundaryWidth(int data){boundaryWidth = data;UpdateSettings(PARM_BOUNDARY_W);}
	public void boundaryWidth(){UpdateSettings(PARM_BOUNDARY_W);}
	//Set and save the dpi density
	public void dpiDensity(int data){dpiDensity = data;UpdateSettings(PARM_DENSITY);}
	/**
	 * Changing density does not change bmpSourceScaling, which only defaults to the density while
	 * its own key is unsaved.
	 */
	public void dpiDensity(){UpdateSettings(PARM_DENSITY);}
	//Set and save the original width of our bitmap
	public void bmpOriginalWidth(int data){bmpOriginalWidth = data;UpdateSettings(PARM_BMP_WIDTH);}
	public void bmpOriginalWidth(){UpdateSettings(PARM_BMP_WIDTH);}
	//Set and save the original height of our bitmap
	public void bmpOriginalHeight(int data){bmpOriginalHeight = data;UpdateSettings(PARM_BMP_HEIGHT);}
	public void bmpOriginalHeight(){UpdateSettings(PARM_BMP_HEIGHT);}
	//Set and save the scaled (destination) width of our bitmap
	public void bmpScaledWidth(int data){bmpScaledWidth = data;UpdateSettings(PARM_BMP_SCALE_W);}
	public void bmpScaledWidth(){UpdateSettings(PARM_BMP_SCALE_W);}
	//Set and save the scaled (destination) height of our bitmap
	public void bmpScaledHeight(int data){bmpScaledHeight = data;UpdateSettings(PARM_BMP_SCALE_H);}
	public void bmpScaledHeight(){UpdateSettings(PARM_BMP_SCALE_H);}
	//Set and save the source scaling of our bitmap
	public void bmpSourceScaling(int data){bmpSourceScaling = data;UpdateSettings(PARM_BMP_SOURCE_SCALING);}
	/**
	 * Once this is saved, later density changes no longer affect the loaded source scaling.
	 */
	public void bmpSourceScaling(){UpdateSettings(PARM_BMP_SOURCE_SCALING);}
	//Set and save the threshold for our bitmap
	public void bmpThreshold(int data){bmpThreshold = data;UpdateSettings(PARM_BMP_THRESHOLD);}
	public void bmpThreshold(){UpdateSettings(PARM_BMP_THRESHOLD);}
	//Set and save the printer width
	public void printerWidth(int data){printerWidth = data;UpdateSettings(PARM_PRINTER_WIDTH);}
	public void printerWidth(){UpdateSettings(PARM_PRINTER_WIDTH);}
	//Set and save the dots per end of paragraph
	public void dotsEndParagraph(int data){dotsEndParagraph = data;UpdateSettings(PARM_D_END_PARAGRAPH);}
	public void dotsEndParagraph(){UpdateSettings(PARM_D_END_PARAGRAPH);}
	//Set and save the dots per line spacing
	public void dotsLineSpacing(int data){dotsLineSpacing = data;UpdateSettings(PARM_D_LINE_SPACING);}
	public void dotsLineSpacing(){UpdateSettings(PARM_D_LINE_SPACING);}
	//Set and save the line spacing
	public void lineSpacing(int data){lineSpacing = data;UpdateSettings(PARM_LINE_SPACING);}
	public void lineSpacing(){UpdateSettings(PARM_LINE_SPACING);}
	//Set and save the dots per char spacing
	public void dotsCharSpacing(int data){dotsCharSpacing = data;UpdateSettings(PARM_D_CHAR_SPACING);}
	public void dotsCharSpacing(){UpdateSettings(PARM_D_CHAR_SPACING);}
	//Set and save the dots per left indent
	public void dotsLeftIndent(int data){dotsLeftIndent = data;UpdateSettings(PARM_D_LEFT_INDENT);}
	public void dotsLeftIndent(){UpdateSettings(PARM_D_LEFT_INDENT);}
	//Set and save whether to add a CR/LF
	public void isNewLine(boolean data){isNewLine = data;UpdateSettings(PARM_ADD_CRLF);}
	public void isNewLine(){UpdateSettings(PARM_ADD_CRLF);}
	//Set and save the name of the printer
	public void btPrinterName(String data){btPrinterName=data;UpdateSettings(PARAM_PRINTERNAME);}
	/**
	 * Saves the current name; if the field is still null from loading, this removes the stored
	 * key.
	 */
	public void btPrinterName(){UpdateSettings(PARAM_PRINTERNAME);}
	//Set and save the address of the printer
	public void btPrinterAddress(String data){btPrinterAddress=data;UpdateSettings(PARAM_PRINTERADDRESS);}
	/**
	 * Same rule as the name: a null address clears the stored entry.
	 */
	public void btPrinterAddress(){UpdateSettings(PARAM_PRINTERADDRESS);}
	//Set and save the filename
	public void fullFileName(String data){fullFileName=data;UpdateSettings(PARAM_FILENAME);}
	public void fullFileName(){UpdateSettings(PARAM_FILENAME);}
	//Set and save the bitmap filename
	public void fullBitmap(String data){fullBitmap=data;UpdateSettings(PARAM_BITMAP);}
	public void fullBitmap(){UpdateSettings(PARAM_BITMAP);}
	//Set and save the top bitmap print
	public void bmpPrintTop(boolean data){bmpPrintTop=data;UpdateSettings(PARAM_BITMAP_TOP);}
	public void bmpPrintTop(){UpdateSettings(PARAM_BITMAP_TOP);}
	//Set and save the bottom bitmap print
	public void bmpPrintBottom(boolean data){bmpPrintBottom=data;UpdateSettings(PARAM_BITMAP_BOTTOM);}
	/**
	 * Like every save here, only this one key is committed; other fields changed directly stay
	 * unsaved until their own method or the full UpdateSettings runs.
	 */
	public void bmpPrintBottom(){UpdateSettings(PARAM_BITMAP_BOTTOM);}

}
