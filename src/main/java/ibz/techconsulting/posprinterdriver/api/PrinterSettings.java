/*
 * Builds printer control sequences as Java strings, one char per command byte, and holds text,
 * bitmap and barcode settings that some of those builders read. Each command method fills a small
 * int array, counts the bytes it used in byteCounter, and turns each value into a char with
 * Character.toChars, so the caller gets a String it can join with text. Input outside a command's
 * range is replaced by a fallback value rather than rejected. Every constructor and ResetString
 * seed the state through setDefaultSettings. The setters update private fields that getPrintMode
 * and getBoundary emit, while getPrintableString builds its prefix from the public flags.
 */
package ibz.techconsulting.posprinterdriver.api;

public class PrinterSettings {
	
	private static final boolean DEMO_VERSION = false;
	
	/**
	 * Command byte values, assigned in the static block below. Every command method starts with
	 * POS_ESC or POS_GS except FormFeed and NewLine, which send POS_FF or POS_CR and POS_LF on
	 * their own.
	 */
	private static final int POS_ESC;
    private static final int POS_GS;
    private static final int POS_LF;
    private static final int POS_CR;
    private static final int POS_FF;
    private static final int POS_INIT;
    private static final int POS_FEED_DOTS;
    private static final int POS_FEED_LINES;
    private static final int POS_PRINT_MODE;
    private static final int POS_TYPEFACE;
    private static final int POS_BOUNDARY;
    private static final int POS_UNDERLINE;
    private static final int POS_BOLD;
    private static final int POS_STRONG;
    private static final int POS_REVERSE;
    private static final int POS_ABSOLUTE_POSITION;
    private static final int POS_LINESPACING_DEFAULT;
    private static final int POS_LINESPACING;
    private static final int POS_RELATIVE_POSITION;
    private static final int POS_CHAR_SPACING;
    private static final int POS_BITIMAGE;
    private static final int POS_EAN13;
    private static final int POS_EAN13_HOR_SIZE;
    private static final int POS_EAN13_HEIGHT;
    private static final int POS_EAN13_HRI;
    private static final int POS_EAN13_HRI_FONT;

    
    /**
     * Equals the int[10] buffer size each builder allocates; the longest sequence built here, from
     * getBitmapHeader, uses five entries.
     */
    private static final int CONTROL_STRING_LENGHT = 10;
    
    /**
     * Bits of the print-mode byte. The typeface is bit 0 and the attributes sit in higher bits, so
     * callers OR them together: bold plus double height is 8 | 16 = 24.
     */
    public static final int CHARSET_TYPEFACE_12X24 = 0;
    public static final int CHARSET_TYPEFACE_8X16 = 1;
    public static final int CHARSET_BOLD = 8;
    public static final int CHARSET_DOUBLE_H = 16;
    public static final int CHARSET_DOUBLE_W = 32;
    /**
     * As an int this is negative, but its low eight bits equal 0x80, the value CharAttributes and
     * setCharAttributes OR in for underline.
     */
    public static final int CHARSET_UNDERLINE = -128;
    public static final int CHARSET_NORMAL = 0;
    /**
     * The boundary byte ORs these two, giving 16 | 1 = 17 when both width and height are chosen.
     */
    public static final byte CHAR_BOUNDARY_H = 1;
    public static final byte CHAR_BOUNDARY_W = 16;
    
    /**
     * Upper limits checked by the feed and spacing builders, the largest value one byte can carry.
     */
    public static final int MAX_FEED_VALUE = 255;
    public static final int MAX_LINE_SPACING = 255;
    public static final int MAX_CHARACTER_SPACING = 255;
    public static final int DEFAULT_LINE_SPACING = 8;
    
    /**
     * Packed print-mode byte sent by getPrintMode. setCharTypeFace owns bit 0 and
     * setCharAttributes owns the attribute bits.
     */
    private int charSet;
    /**
     * Boundary byte sent by getBoundary; setCharBoundary leaves it at 0, 1, 16 or 17.
     */
    private int charBoundary;
    /**
     * underline, bold, strong, reverse and the two double-size flags are read by
     * getPrintableString each time it wraps a line of text, so changing them affects the next line
     * only.
     */
    public boolean underline;
    public boolean bold;
    public boolean strong;
    public boolean reverse;
    public boolean bigFont;
    public boolean doublePrintHeight;
    public boolean doublePrintWidth;
    public boolean bitmapHighDensity;
	
	/**
	 * setLineSpacing clears dotSpacing before storing lineSpacing, and getPrintableString sends
	 * charSpacing through CharSpacing.
	 */
	private int dotSpacing;
	private int lineSpacing;
	private int relativePrinting;
	private int charSpacing;
	
	// Bitmap
	private int bitmapDensity;
	/**
	 * The only densities setBitmapDensity keeps; any other value falls back to BITMAP_203DPI.
	 */
	public static final int BITMAP_68DPI = 1;
	public static final int BITMAP_203DPI = 33;
	public static final int BITMAP_24DOTS_HEIGHT = 24;
	public static final int BITMAP_HIGH_DENSITY_DPI = 203;
	public static final int PHYSICAL_PRINTER_WIDTH = 575;
	
	// Barcode
	private int barcodeHorizontalSize;
	/**
	 * Kept in BARCODE_MIN_HEIGHT..BARCODE_MAX_HEIGHT by the barcode constructor and setBarcode.
	 */
	private int barcodeHeightSize;
	/**
	 * setBarcode and the barcode constructor keep printHRIStyle at HRI_STANDARD or HRI_COMPRESSED.
	 * The field is public, so a direct write bypasses that check.
	 */
	public boolean printHRI;
	public int printHRIStyle;
	
	/**
	 * Width levels accepted by BarcodeWidth and setBarcode; any other width becomes
	 * BARCODE_MEDIUM.
	 */
	public static final int BARCODE_SMALL = 1;
	public static final int BARCODE_MEDIUM = 2;
	public static final int BARCODE_LARGE = 3;
	public static final int BARCODE_MIN_HEIGHT = 1;
	public static final int BARCODE_MAX_HEIGHT = 254;
	public static final int BARCODE_HEIGHT_DEFAULT = 64;
	/**
	 * Type byte that Barcode sends after POS_GS and POS_EAN13.
	 */
	public static final int BARCODE_TYPE_EAN13 = 3;
	public static final int HRI_STANDARD = 0;
	public static final int HRI_COMPRESSED = 1;
	
	
    static {
        POS_ESC = 27;
        POS_GS = 29;
        POS_LF = 10;
        POS_CR = 13;
        POS_FF = 12;
        POS_INIT = 64;
        POS_FEED_DOTS = 74;
        POS_FEED_LINES = 100;
        POS_PRINT_MODE = 33;
        POS_TYPEFACE = 77;
        POS_BOUNDARY = 33;
        POS_UNDERLINE = 45;
        POS_BOLD = 69;
        POS_STRONG = 71;
        POS_REVERSE = 66;
        POS_ABSOLUTE_POSITION = 36;
        POS_LINESPACING_DEFAULT = 50;
        POS_LINESPACING = 51;
        POS_RELATIVE_POSITION = 92;
        POS_CHAR_SPACING = 32;
        POS_BITIMAGE = 42;
        POS_EAN13 = 107;
        POS_EAN13_HOR_SIZE = 119;
        POS_EAN13_HEIGHT = 104;
        POS_EAN13_HRI = 72;
        POS_EAN13_HRI_FONT = 102;
    }
    
    /**
     * Starts with the same state that setDefaultSettings gives after a reset.
     */
    public PrinterSettings() {
    	setDefaultSettings();
    }
    
    /**
     * Starts from the defaults and then overrides five flags. doublePrintHeight and
     * doublePrintWidth stay false, and the default bigFont true is replaced by setBigFont.
     */
    public PrinterSettings(final boolean setUnderline, final boolean setBold, final boolean setStrong, final boolean setQuad, final boolean setReverse, final boolean setBigFont) {
    	setDefaultSettings();
        this.underline = setUnderline;
        this.bold = setBold;
        this.strong = setStrong;
        this.reverse = setReverse;
        this.bigFont = setBigFont;
    }
    
    /**
     * Only bitmapHighDensity differs from the defaults.
     */
    public PrinterSettings(final boolean setBitmapHighDensity) {
    	setDefaultSettings();
    	bitmapHighDensity = setBitmapHighDensity;
    }
    
    /**
     * Applies the same fallbacks as setBarcode. For example, compressHRI 5, barcodeWidth 7 and
     * barcodeHeight 300 store HRI_COMPRESSED, BARCODE_MEDIUM and BARCODE_HEIGHT_DEFAULT (64).
     */
    public PrinterSettings(final boolean enableHRI, final int compressHRI, final int barcodeWidth, final int barcodeHeight, final long barcodeValue) {
    	setDefaultSettings();
    	this.printHRI = enableHRI;
        if (compressHRI < HRI_STANDARD || compressHRI > HRI_COMPRESSED) {
        	this.printHRIStyle = HRI_COMPRESSED;
        }
        else {
        	this.printHRIStyle = compressHRI;
        }
        if (barcodeWidth == BARCODE_SMALL || barcodeWidth == BARCODE_MEDIUM || barcodeWidth == BARCODE_LARGE) {
        	this.barcodeHorizontalSize = barcodeWidth;
        }
        else {
        	this.barcodeHorizontalSize = BARCODE_MEDIUM;
        }
        if (barcodeHeight >= BARCODE_MIN_HEIGHT && barcodeHeight <= BARCODE_MAX_HEIGHT) {
        	this.barcodeHeightSize = barcodeHeight;
        }
        else {
        	this.barcodeHeightSize = BARCODE_HEIGHT_DEFAULT;
        }
    }
    
    /**
     * Returns the two-char POS_ESC POS_INIT sequence and resets this object's fields in the same
     * call.
     */
    public String ResetString() {    
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_INIT;
        // The fields are reset here as well, so the next getPrintableString does not re-send
        // attributes that the printer has just dropped.
        setDefaultSettings();
        for (int j = 0; j < byteCounter; ++j) {
            // Character.toChars gives one char for each value from 0 to 255, so the result has
            // exactly byteCounter chars. A negative value makes it throw IllegalArgumentException.
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Three-char toggle: POS_ESC, POS_BOLD, then 1 for on or 0 for off. It changes only the
     * printer, not the bold field.
     */
    public String Bold(final boolean set) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_BOLD;
        if (set) {
            initString[byteCounter++] = 1;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Same on/off layout as Bold, with POS_UNDERLINE; the underline field is left unchanged.
     */
    public String Underline(final boolean set) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_UNDERLINE;
        if (set) {
            initString[byteCounter++] = 1;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Same on/off layout as Bold, with POS_STRONG; the strong field is left unchanged.
     */
    public String Strong(final boolean set) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_STRONG;
        if (set) {
            initString[byteCounter++] = 1;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Unlike Bold and Underline, this command starts with POS_GS rather than POS_ESC.
     * getPrintableString calls it with the reverse field for every line.
     */
    public String Reverse(final boolean set) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_REVERSE;
        if (set) {
            initString[byteCounter++] = 1;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Sends ESC d, which feeds whole lines, while EndParagraphDots sends ESC J, which feeds dot rows.
     */
    public String EndParagraphLines(final int lines) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_FEED_LINES;
        // ESC d n feeds n lines. n must fit one byte, so values outside 0..255 become a zero
        // feed.
        if (lines >= 0 && lines <= MAX_FEED_VALUE) {
            initString[byteCounter++] = lines;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Uses the same 0..255 rule as EndParagraphLines, so a request of 300 dots sends a zero-dot
     * feed.
     */
    public String EndParagraphDots(final int lines) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_FEED_DOTS;
        if (lines >= 0 && lines <= MAX_FEED_VALUE) {
            initString[byteCounter++] = lines;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Only CHARSET_TYPEFACE_12X24 (0) and CHARSET_TYPEFACE_8X16 (1) pass through; any other value,
     * for example 5, selects 12x24.
     */
    public String CharTypeFace(final int typeface) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_TYPEFACE;
        if (typeface == CHARSET_TYPEFACE_12X24 || typeface == CHARSET_TYPEFACE_8X16) {
            initString[byteCounter++] = typeface;
        }
        else {
            initString[byteCounter++] = CHARSET_TYPEFACE_12X24;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Builds the boundary byte without storing it. Width 16 and height 1 give 17, width 16 alone
     * gives 16, and any other width or height contributes nothing.
     */
    public String CharBoundary(final int boundWidth, final int boundHeight) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        int boundary = 0;
        if (boundWidth == CHAR_BOUNDARY_W) {
            boundary = CHAR_BOUNDARY_W;
        }
        if (boundHeight == CHAR_BOUNDARY_H) {
            boundary |= CHAR_BOUNDARY_H;
        }
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_BOUNDARY;
        initString[byteCounter++] = boundary;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Builds the print-mode byte from the arguments without touching charSet. Bold plus underline
     * gives 8 | 128 = 136, and bit 0 (typeface) is never set here.
     */
    public String CharAttributes(final boolean isBold, final boolean isUnderline, final boolean isStrong, final boolean isDoubleH, final boolean isDoubleW) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        int attributes = 0;
        if (isBold) {
            attributes |= CHARSET_BOLD;
        }
        if (isUnderline) {
            attributes |= 0x80;
        }
        // Strong forces both double bits (16 | 32 = 48), so isDoubleH and isDoubleW are looked at
        // only when isStrong is false.
        if (isStrong) {
            attributes |= CHARSET_DOUBLE_H;
            attributes |= CHARSET_DOUBLE_W;
        }
        else {
            if (isDoubleH) {
                attributes |= CHARSET_DOUBLE_H;
            }
            if (isDoubleW) {
                attributes |= CHARSET_DOUBLE_W;
            }
        }
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_PRINT_MODE;
        initString[byteCounter++] = attributes;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Splits the position into a low and a high byte: 300 gives nL 44 and nH 1, since 256 + 44 =
     * 300. Only 0..65535 keeps nH within one byte; a negative position makes nH negative, and
     * Character.toChars then throws.
     */
    public String AbsolutePosition(final int inAbsolute) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_ABSOLUTE_POSITION;
        final int nL = inAbsolute & 0xFF;
        final int nH = inAbsolute >> 8;
        initString[byteCounter++] = nL;
        initString[byteCounter++] = nH;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    public String RelativePosition(final int inRelative) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_RELATIVE_POSITION;
        // Uses the same low/high split as AbsolutePosition, so 20 gives nL 20 and nH 0. A negative
        // offset moves left and is sent in two's complement, so -1 gives nL 255 and nH 255.
        final int nL = inRelative & 0xFF;
        final int nH = (inRelative >> 8) & 0xFF;
        initString[byteCounter++] = nL;
        initString[byteCounter++] = nH;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Two-char command with no argument, in contrast to LineSpacing, which sends an explicit
     * spacing byte.
     */
    public String DefaultLineSpacing() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_LINESPACING_DEFAULT;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * A single POS_FF char with no prefix.
     */
    public String FormFeed() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_FF;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * CR comes before LF. getPrintableString appends this pair after each line of text.
     */
    public String NewLine() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_CR;
        initString[byteCounter++] = POS_LF;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * An argument outside 0..255 sends DEFAULT_LINE_SPACING, so -5 gives a spacing byte of 8.
     * Nothing is stored in lineSpacing.
     */
    public String LineSpacing(final int spacing) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_LINESPACING;
        if (spacing >= 0 && spacing <= MAX_LINE_SPACING) {
            initString[byteCounter++] = spacing;
        }
        else {
            initString[byteCounter++] = DEFAULT_LINE_SPACING;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * An argument outside 0..255 sends 0, so 400 gives no extra character spacing.
     */
    public String CharSpacing(final int spacing) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_CHAR_SPACING;
        if (spacing >= 0 && spacing <= MAX_CHARACTER_SPACING) {
            initString[byteCounter++] = spacing;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * On/off byte after POS_GS and POS_EAN13_HRI: 1 for on, 0 for off. printHRI is not changed.
     */
    public String BarcodeHRI(final boolean enableHRI) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_EAN13_HRI;
        if (enableHRI) {
            initString[byteCounter++] = 1;
        }
        else {
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Uses the same fallback as setBarcode: any style other than 0 or 1 sends HRI_COMPRESSED.
     */
    public String BarcodeHRIStyle(final int style) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_EAN13_HRI_FONT;
        if (style == HRI_STANDARD || style == HRI_COMPRESSED) {
            initString[byteCounter++] = style;
        }
        else {
            initString[byteCounter++] = HRI_COMPRESSED;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * The lower bound is 1, so 0 or 255 sends BARCODE_HEIGHT_DEFAULT (64).
     */
    public String BarcodeHeight(final int height) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_EAN13_HEIGHT;
        if (height >= BARCODE_MIN_HEIGHT && height <= BARCODE_MAX_HEIGHT) {
            initString[byteCounter++] = height;
        }
        else {
            initString[byteCounter++] = BARCODE_HEIGHT_DEFAULT;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Any width other than 1, 2 or 3, for example 4, sends BARCODE_MEDIUM (2).
     */
    public String BarcodeWidth(final int width) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_EAN13_HOR_SIZE;
        if (width == BARCODE_SMALL || width == BARCODE_MEDIUM || width == BARCODE_LARGE) {
            initString[byteCounter++] = width;
        }
        else {
            initString[byteCounter++] = BARCODE_MEDIUM;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Sends only the barcode start and type. The width, height and HRI commands must be sent
     * before this so that they apply to the barcode, and getPrintableBarcode appends the data
     * right after it.
     */
    public String Barcode() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_EAN13;
        initString[byteCounter++] = BARCODE_TYPE_EAN13;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    
    /**
     * Leaves dotSpacing, lineSpacing, relativePrinting and charSpacing alone, so they keep values
     * from earlier setters (zero on a new object).
     */
    public void setDefaultSettings() {
    	charSet = CHARSET_TYPEFACE_12X24;
        underline = false;
        bold = false;
        strong = false;
        reverse = false;
        bigFont = true;
        doublePrintHeight = false;
        doublePrintWidth = false;
        charBoundary = 0;
        bitmapHighDensity = true;
        bitmapDensity = BITMAP_203DPI;
        printHRIStyle = HRI_COMPRESSED;
        printHRI = true;
        barcodeHorizontalSize = BARCODE_MEDIUM;
        barcodeHeightSize = BARCODE_HEIGHT_DEFAULT;
    }
    
    /**
     * Only BITMAP_203DPI and BITMAP_68DPI are kept; anything else stores BITMAP_203DPI.
     */
    public void setBitmapDensity(final int density) {
        if (density == BITMAP_203DPI || density == BITMAP_68DPI) {
            bitmapDensity = density;
        }
        else {
        	bitmapDensity = BITMAP_203DPI;
        }
    }
    
    public void setCharAttributes(final boolean isBold, final boolean isUnderline, final boolean isStrong, final boolean isDoubleH, final boolean isDoubleW) {
        // Keeps only the low two bits, which hold the typeface, and clears the old attributes
        // before the new ones are ORed in. For example, charSet 137 (8x16, bold, underline) drops
        // to 1.
        charSet &= 0x3;
        if (isBold) {
            charSet |= CHARSET_BOLD;
        }
        if (isUnderline) {
            charSet |= 0x80;
        }
        // Strong sets both double bits and overrides isDoubleH and isDoubleW, matching
        // CharAttributes.
        if (isStrong) {
            charSet |= CHARSET_DOUBLE_H;
            charSet |= CHARSET_DOUBLE_W;
        }
        else {
            if (isDoubleH) {
                charSet |= CHARSET_DOUBLE_H;
            }
            if (isDoubleW) {
                charSet |= CHARSET_DOUBLE_W;
            }
        }
    }
    
    public void setCharTypeFace(final int typeface) {
        int typefaceBit = 0;
        // Clears bit 0 and keeps the attribute bits: 137 & 0xFE = 136. The new typeface bit is
        // then ORed in, and an unknown typeface leaves bit 0 clear, which selects 12x24.
        charSet &= 0xFE;
        if (typeface == CHARSET_TYPEFACE_12X24 || typeface == CHARSET_TYPEFACE_8X16) {
            typefaceBit = typeface;
        }
        charSet |= typefaceBit;
    }
    
    public void setCharBoundary(final int boundWidth, final int boundHeight) {
    	// Cleared first, so a call with neither valid value leaves the boundary at 0 rather than
    	// at its old value.
    	charBoundary = 0;
        if (boundWidth == CHAR_BOUNDARY_W) {
        	charBoundary = CHAR_BOUNDARY_W;
        }
        if (boundHeight == CHAR_BOUNDARY_H) {
        	charBoundary |= CHAR_BOUNDARY_H;
        }
    }
    
    public void setDotSpacing(final int dots) {
        // Values outside 0..255 store 8.
        if (dots >= 0 && dots <= 255) {
            dotSpacing = dots;
        }
        else {
            dotSpacing = 8;
        }
    }
    
    public void setLineSpacing(final int lines) {
        // dotSpacing is zeroed on every call, even when the argument is out of range and
        // lineSpacing falls back to DEFAULT_LINE_SPACING.
        dotSpacing = 0;
        if (lines >= 0 && lines <= MAX_LINE_SPACING) {
            lineSpacing = lines;
        }
        else {
            lineSpacing = DEFAULT_LINE_SPACING;
        }
    }
    
    public void setCharSpacing(final int spacing) {
        // Values outside 0..255 store 0. getPrintableString passes this value to CharSpacing on
        // each line.
        if (spacing >= 0 && spacing <= MAX_CHARACTER_SPACING) {
            charSpacing = spacing;
        }
        else {
            charSpacing = 0;
        }
    }
    
    /**
     * Stores the values with the same fallbacks as the barcode constructor, but sends nothing to
     * the printer.
     */
    public void setBarcode(final boolean enableHRI, final int compressHRI, final int width, final int height) {
    	printHRI = enableHRI;
        if (compressHRI < HRI_STANDARD || compressHRI > HRI_COMPRESSED) {
        	printHRIStyle = HRI_COMPRESSED;
        }
        else {
        	printHRIStyle = compressHRI;
        }
        if (width == BARCODE_SMALL|| width == BARCODE_MEDIUM || width == BARCODE_LARGE) {
        	barcodeHorizontalSize = width;
        }
        else {
        	barcodeHorizontalSize = BARCODE_MEDIUM;
        }
        if (height >= BARCODE_MIN_HEIGHT && height <= BARCODE_MAX_HEIGHT) {
        	barcodeHeightSize = height;
        }
        else {
        	barcodeHeightSize = BARCODE_HEIGHT_DEFAULT;
        }
    }
    
    /**
     * Sends the stored charSet, including its typeface bit, while CharAttributes builds its byte
     * from arguments and never sets bit 0.
     */
    public String getPrintMode() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_PRINT_MODE;
        // charSet packs the typeface in bit 0 and the attributes in 0x08, 0x10, 0x20 and 0x80, as
        // assembled by setCharTypeFace and setCharAttributes.
        initString[byteCounter++] = charSet;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    /**
     * Sends the stored charBoundary, which setCharBoundary builds the same way CharBoundary builds
     * its byte.
     */
    public String getBoundary() {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_GS;
        initString[byteCounter++] = POS_BOUNDARY;
        initString[byteCounter++] = charBoundary;
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
    
    
    /**
     * Prefixes the text with print mode, boundary, reverse and character spacing so that each line
     * carries its full formatting. The print-mode byte comes from the public flags through
     * CharAttributes, not from charSet, so it never has bit 0 set.
     */
    public String getPrintableString(final String inStr) {
    	String printable = CharAttributes(bold, underline, strong, doublePrintHeight, doublePrintWidth);
    	printable += getBoundary();
    	printable += Reverse(reverse);
    	printable += CharSpacing(charSpacing);
        // The text is appended unchanged, then CR LF ends the line.
        printable += inStr + NewLine();
        
        return printable;
    }
    
    
    /**
     * The data is appended straight after Barcode() with no length or terminator added by this
     * method.
     */
    public String getPrintableBarcode(final String inStr) {
        return Barcode() + inStr;
    }
    
    /**
     * density is sent unchecked, for example BITMAP_203DPI (33). Only nL and nH are range-checked.
     */
    public String getBitmapHeader(final int density, final int nL, final int nH) {
        final int[] initString = new int[10];
        int byteCounter = 0;
        final StringBuffer controlCharacters = new StringBuffer();
        String stringForPrinting = new String();
        initString[byteCounter++] = POS_ESC;
        initString[byteCounter++] = POS_BITIMAGE;
        initString[byteCounter++] = density;
        // nL + nH * 256 is the number of bitmap columns that follow. The 575-dot
        // PHYSICAL_PRINTER_WIDTH is sent as nL 63 and nH 2, since 2 * 256 + 63 = 575. A byte
        // outside 0..255 is sent as 0, and an invalid nL makes nH 0 as well.
        if (nL < 0 || nL > 255) {
            initString[byteCounter++] = 0;
            initString[byteCounter++] = 0;
        }
        else if (nH >= 0 && nH <= 255) {
            initString[byteCounter++] = nL;
            initString[byteCounter++] = nH;
        }
        else {
            initString[byteCounter++] = nL;
            initString[byteCounter++] = 0;
        }
        for (int j = 0; j < byteCounter; ++j) {
            controlCharacters.append(Character.toChars(initString[j]));
        }
        stringForPrinting = controlCharacters.toString();
        return stringForPrinting;
    }
}
