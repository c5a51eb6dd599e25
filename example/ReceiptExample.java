import ibz.techconsulting.posprinterdriver.api.PrinterSettings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds a small receipt with PrinterSettings and writes its bytes to the file named on the command
 * line. The file stands for the printer, which is a device and is not part of the library.
 */
public class ReceiptExample {

    public static void main(String[] args) throws IOException {
        PrinterSettings printer = new PrinterSettings();
        StringBuilder receipt = new StringBuilder(printer.ResetString());

        printer.bold = true;
        receipt.append(printer.getPrintableString("CORNER SHOP"));
        printer.bold = false;
        receipt.append(printer.getPrintableString("1 x Coffee        2.50"));

        receipt.append(printer.BarcodeHRI(true)).append(printer.BarcodeHeight(80));
        // EAN-13 digits, ended with NUL as the printer expects after the type byte.
        receipt.append(printer.getPrintableBarcode("400638133393\u0000"));
        receipt.append(printer.EndParagraphLines(3));

        try (FileOutputStream out = new FileOutputStream(args[0])) {
            out.write(receipt.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        System.out.println("Wrote " + receipt.length() + " bytes to " + args[0]);
    }
}
