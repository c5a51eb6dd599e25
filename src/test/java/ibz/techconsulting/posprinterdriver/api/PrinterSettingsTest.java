package ibz.techconsulting.posprinterdriver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrinterSettingsTest {

    private final PrinterSettings settings = new PrinterSettings();

    @Test
    public void textStyleCommands() {
        assertEquals("\u001bE\u0001", settings.Bold(true));
        assertEquals("\u001b-\u0000", settings.Underline(false));
        assertEquals("\u001bG\u0001", settings.Strong(true));
        assertEquals("\u001dB\u0001", settings.Reverse(true));
        assertEquals("\u001bM\u0001", settings.CharTypeFace(1));
        assertEquals("\u001d!\u0011", settings.CharBoundary(16, 1));
        assertEquals("\u001b!\u0018", settings.CharAttributes(true, false, false, true, false));
        assertEquals("\u001b \u0005", settings.CharSpacing(5));
    }

    @Test
    public void strongForcesDoubleHeightAndWidth() {
        assertEquals("\u001b!\u0030", settings.CharAttributes(false, false, true, false, false));
        assertEquals("\u001b!\u0038", settings.CharAttributes(true, false, true, false, false));
        assertEquals("\u001b!\u0020", settings.CharAttributes(false, false, false, false, true));
    }

    @Test
    public void paperAndPositionCommands() {
        assertEquals("\r\n", settings.NewLine());
        assertEquals("\f", settings.FormFeed());
        assertEquals("\u001bd\u0003", settings.EndParagraphLines(3));
        assertEquals("\u001bJ\u00c8", settings.EndParagraphDots(200));
        assertEquals("\u001b3\u001e", settings.LineSpacing(30));
        assertEquals("\u001b2", settings.DefaultLineSpacing());
        assertEquals("\u001b$\u002c\u0001", settings.AbsolutePosition(300));
        assertEquals("\u001b\\\u0014\u0000", settings.RelativePosition(20));
    }

    @Test
    public void outOfRangeValuesFallBack() {
        assertEquals("\u001bM\u0000", settings.CharTypeFace(5));
        assertEquals("\u001d!\u0000", settings.CharBoundary(8, 2));
        assertEquals("\u001b \u0000", settings.CharSpacing(256));
        assertEquals("\u001bd\u0000", settings.EndParagraphLines(256));
        assertEquals("\u001bJ\u0000", settings.EndParagraphDots(-1));
        assertEquals("\u001b3\u0008", settings.LineSpacing(-1));
        assertEquals("\u001df\u0001", settings.BarcodeHRIStyle(7));
        assertEquals("\u001dh\u0040", settings.BarcodeHeight(255));
        assertEquals("\u001dw\u0002", settings.BarcodeWidth(4));
    }

    @Test
    public void negativeRelativeOffsetIsSentInTwosComplement() {
        assertEquals("\u001b\\\u00ff\u00ff", settings.RelativePosition(-1));
    }

    @Test
    public void resetSendsEscAtAndRestoresTheHeldStyle() {
        settings.bold = true;
        settings.reverse = true;
        settings.setCharAttributes(true, false, true, false, false);
        settings.setCharBoundary(16, 1);
        settings.setCharSpacing(4);
        settings.setBarcode(false, 0, 1, 10);

        assertEquals("\u001b@", settings.ResetString());

        assertFalse(settings.bold);
        assertTrue(settings.printHRI);
        assertEquals(1, settings.printHRIStyle);
        assertEquals("\u001b!\u0000", settings.getPrintMode());
        assertEquals("\u001d!\u0000", settings.getBoundary());
        // The spacing fields are not part of the reset.
        assertEquals("\u001b!\u0000\u001d!\u0000\u001dB\u0000\u001b \u0004x\r\n", settings.getPrintableString("x"));

        settings.bold = true;
        settings.setDefaultSettings();
        assertFalse(settings.bold);
    }

    @Test
    public void heldPrintModeAndBoundary() {
        settings.setCharTypeFace(1);
        settings.setCharAttributes(true, false, false, true, false);
        assertEquals("\u001b!\u0019", settings.getPrintMode());

        settings.setCharBoundary(16, 1);
        assertEquals("\u001d!\u0011", settings.getBoundary());
    }

    @Test
    public void heldAttributesAndTypefaceKeepEachOthersBits() {
        settings.setCharTypeFace(1);
        settings.setCharAttributes(true, false, true, false, false);
        assertEquals("\u001b!\u0039", settings.getPrintMode());
        settings.setCharAttributes(false, true, false, false, true);
        assertEquals("\u001b!\u00a1", settings.getPrintMode());
        settings.setCharTypeFace(9);
        assertEquals("\u001b!\u00a0", settings.getPrintMode());

        settings.setCharBoundary(16, 1);
        settings.setCharBoundary(0, 1);
        assertEquals("\u001d!\u0001", settings.getBoundary());
    }

    @Test
    public void printableStringFromTheHeldSettings() {
        settings.bold = true;
        settings.reverse = true;
        settings.doublePrintHeight = true;
        settings.setCharBoundary(16, 0);
        settings.setCharSpacing(2);
        assertEquals("\u001b!\u0018\u001d!\u0010\u001dB\u0001\u001b \u0002Hi\r\n", settings.getPrintableString("Hi"));

        settings.strong = true;
        settings.underline = true;
        settings.setCharSpacing(300);
        assertEquals("\u001b!\u00b8\u001d!\u0010\u001dB\u0001\u001b \u0000Hi\r\n", settings.getPrintableString("Hi"));
    }

    @Test
    public void barcodeCommands() {
        assertEquals("\u001dH\u0001", settings.BarcodeHRI(true));
        assertEquals("\u001df\u0000", settings.BarcodeHRIStyle(0));
        assertEquals("\u001dh\u0064", settings.BarcodeHeight(100));
        assertEquals("\u001dw\u0003", settings.BarcodeWidth(3));
        assertEquals("\u001dk\u0003", settings.Barcode());
        assertEquals("\u001dk\u00034006381333931", settings.getPrintableBarcode("4006381333931"));
    }

    @Test
    public void barcodeSettingsCheckTheHRIStyle() {
        PrinterSettings barcode = new PrinterSettings(false, 0, 3, 100, 4006381333931L);
        assertFalse(barcode.printHRI);
        assertEquals(PrinterSettings.HRI_STANDARD, barcode.printHRIStyle);
        assertEquals(PrinterSettings.HRI_COMPRESSED, new PrinterSettings(true, 2, 9, 0, 1L).printHRIStyle);

        settings.setBarcode(false, 0, 1, 50);
        assertFalse(settings.printHRI);
        assertEquals(PrinterSettings.HRI_STANDARD, settings.printHRIStyle);
        settings.setBarcode(true, -1, 1, 50);
        assertEquals(PrinterSettings.HRI_COMPRESSED, settings.printHRIStyle);
    }

    @Test
    public void bitmapHeaderWithTheSplitWidth() {
        PosPrinterUtilities utilities = new PosPrinterUtilities();
        int width = PrinterSettings.PHYSICAL_PRINTER_WIDTH;
        assertEquals(63, utilities.getBitmapWidthLSB(width));
        assertEquals(2, utilities.getBitmapWidthMSB(width));
        assertEquals("\u001b*\u0021\u003f\u0002",
                settings.getBitmapHeader(PrinterSettings.BITMAP_203DPI, utilities.getBitmapWidthLSB(width), utilities.getBitmapWidthMSB(width)));
        assertEquals("\u001b*\u0001\u003f\u0002", settings.getBitmapHeader(PrinterSettings.BITMAP_68DPI, 63, 2));
        // Widths above 65535 lose their upper bits.
        assertEquals(0x11, utilities.getBitmapWidthMSB(70000));
    }
}
