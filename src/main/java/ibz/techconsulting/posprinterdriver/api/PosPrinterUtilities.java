/*
 * Groups constants shared by the printer driver with small stateless helpers. The helpers check a
 * file before printing and split a bitmap width into bytes. The PRINTFILE_* values are status
 * codes, and the two check methods return only OK, IS_DIRECTORY, HIDDEN or NOT_A_FILE. The
 * INTENT_* strings name intent categories and an extra key.
 */
package ibz.techconsulting.posprinterdriver.api;

import java.io.File;
import java.net.URI;

public class PosPrinterUtilities {
    
   /**
    * These status codes are distinct ints from 0 to 7, so a caller can switch on the result.
    */
   public final static int PRINTFILE_OK=0;
   public final static int PRINTFILE_COMPLETED=1;
   public final static int PRINTFILE_FILE_NOT_EXIST=2;
   public final static int PRINTFILE_IS_DIRECTORY=3;
   public final static int PRINTFILE_IO_EXCEPTION=4;
   public final static int PRINTFILE_HIDDEN=5;
   public final static int PRINTFILE_NOT_A_FILE=6;
   public final static int PRINTFILE_BITMAP_TOO_BIG=7;
   
   public final static int REQUEST_CONNECT_DEVICE = 1;
   public final static int REQUEST_ENABLE_BT = 2;
   public final static int PICKFILE_RESULT_CODE = 3;
   public final static int PICKBITMAP_RESULT_CODE = 4;
   
   public final static String INTENT_CATEGORY_PRINT_DATA = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_PRINT_DATA";
   public final static String INTENT_CATEGORY_CONNECT_PRINT_DATA = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CONNECT_PRINT_DATA";
   public final static String INTENT_CATEGORY_PRINT_DATA_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_PRINT_DATA_IMAGE";
   public final static String INTENT_CATEGORY_CONNECT_PRINT_DATA_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CONNECT_PRINT_DATA_IMAGE";
   public final static String INTENT_CATEGORY_PRINT_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_PRINT_IMAGE";
   public final static String INTENT_CATEGORY_CONNECT_PRINT_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CONNECT_PRINT_IMAGE";
   public final static String INTENT_CATEGORY_PRINT_TEXT = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_PRINT_TEXT";
   public final static String INTENT_CATEGORY_CONNECT_PRINT_TEXT = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CONNECT_PRINT_TEXT";
   public final static String INTENT_CATEGORY_PRINT_TEXT_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_PRINT_TEXT_IMAGE";
   public final static String INTENT_CATEGORY_CONNECT_PRINT_TEXT_IMAGE = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CONNECT_PRINT_TEXT_IMAGE";
   public final static String INTENT_CATEGORY_INFO = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_INFO";
   public final static String INTENT_CATEGORY_CHARACTER_SETTINGS = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_CHARACTER_SETTINGS";
   public final static String INTENT_CATEGORY_IMAGE_SETTINGS = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_IMAGE_SETTINGS";
   public final static String INTENT_CATEGORY_DEVICE_SETTINGS = "ibz.techconsulting.btposprinterdriver.category.INTENT_CATEGORY_DEVICE_SETTINGS";
   public final static String INTENT_EXTRA_PRINTABLE_DATA = "ibz.techconsulting.btposprinterdriver.PRINTABLE_DATA";
   
   public final static int PRINTER_MAX_WIDTH = 300;
   
   /**
    * The checks run in a fixed order and the first match wins. A hidden regular file yields
    * PRINTFILE_HIDDEN rather than OK. A path that does not exist fails both isDirectory and
    * isFile, so it yields PRINTFILE_NOT_A_FILE.
    */
   public int CheckFile(String fName) {
        int fStatus = PRINTFILE_OK;
        
        File inFile = new File(fName);
        
        if (inFile.isDirectory()) {
            fStatus = PRINTFILE_IS_DIRECTORY;
        } else if (inFile.isHidden()) {
            fStatus = PRINTFILE_HIDDEN;
        } else if (!inFile.isFile()) {
            fStatus = PRINTFILE_NOT_A_FILE;
        }
        
        return fStatus;
    }
   
   public int CheckFileFromUriString(String fName) {
        int fStatus = PRINTFILE_OK;
        
        File inFile = new File(URI.create(fName));
        
        if (inFile.isDirectory()) {
            fStatus = PRINTFILE_IS_DIRECTORY;
        } else if (inFile.isHidden()) {
            fStatus = PRINTFILE_HIDDEN;
        } else if (!inFile.isFile()) {
            fStatus = PRINTFILE_NOT_A_FILE;
        }
        
        return fStatus;
    }
   
   public String getFilePathFromUri(String fName) {
       File inFile = new File(URI.create(fName));
       return inFile.getPath();
   }
   
    /**
     * Returns only the last path segment, and returns null when nothing exists at the path.
     */
    public String getFileNameFromPathString (String fullFilePath) {
        
        File inFile = new File(fullFilePath);
        
        if (inFile.exists()) return inFile.getName();
        
        return null;
    }
    
    /**
     * Splits the width into a low and a high byte, and LSB + 256 * MSB recovers it. For example,
     * 300 is 0x012C, which gives an LSB of 44 and an MSB of 1. Widths above 65535 lose their upper
     * bits.
     */
    public int getBitmapWidthLSB(int width) {
        return (width & 0xFF);
    }
    
    public int getBitmapWidthMSB(int width) {
        return ( (width >>> 8 ) & 0xFF);
    }
    
}
