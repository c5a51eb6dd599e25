/*
 * Runs PrinterConfiguration under Robolectric against real SharedPreferences and checks the round
 * trip. The constructor reads every setting with fixed defaults. Setters that take a value set the
 * field and store its key at once. The no-argument forms and UpdateSettings store values already
 * placed in the public fields, and a new instance reads back what was stored.
 */
package ibz.techconsulting.posprinterdriver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrinterConfigurationTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE, and this store is handed straight to the constructor.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("printer", 0);

    @Test
    public void loadsTheHandedInPreferences() {
        // commit() writes synchronously, so the constructor below already sees the three values.
        preferences.edit().putBoolean("setBold", true).putInt("setDensity", 300).putString("printerName", "TM-T20").commit();
        PrinterConfiguration configuration = new PrinterConfiguration(preferences);
        assertTrue(configuration.isBold);
        assertEquals(300, configuration.dpiDensity);
        assertEquals("TM-T20", configuration.btPrinterName);

        configuration.isBold = false;
        // LoadSettings reads the store again and overwrites the field changed in memory.
        configuration.LoadSettings();
        assertTrue(configuration.isBold);
    }

    @Test
    public void loadsThePreferencesFileNamedByTheApp() {
        // The string constructor opens the application's preferences file of that name, so a
        // second instance with the same name sees the stored width.
        new PrinterConfiguration("receipts").printerWidth(384);
        assertEquals(384, new PrinterConfiguration("receipts").printerWidth);
        assertEquals(384, RuntimeEnvironment.getApplication().getSharedPreferences("receipts", 0).getInt("setPrinterWidth", 0));
    }

    @Test
    public void defaultsWithSourceScalingFollowingDensityUntilStored() {
        PrinterConfiguration configuration = new PrinterConfiguration(preferences);
        assertFalse(configuration.isBold);
        assertEquals(1, configuration.typeface);
        assertEquals(203, configuration.dpiDensity);
        // Source scaling has no fixed default and takes the density until its own key is stored.
        // For example, density 180 gives scaling 180, but once scaling 150 is stored, density 300
        // leaves it at 150.
        assertEquals(203, configuration.bmpSourceScaling);
        assertEquals(127, configuration.bmpThreshold);
        assertEquals(575, configuration.printerWidth);
        assertNull(configuration.btPrinterName);
        assertEquals("", configuration.fullFileName);

        configuration.dpiDensity(180);
        assertEquals(180, new PrinterConfiguration(preferences).bmpSourceScaling);
        configuration.bmpSourceScaling(150);
        configuration.dpiDensity(300);
        assertEquals(150, new PrinterConfiguration(preferences).bmpSourceScaling);
    }

    @Test
    public void savesOneSetting() {
        PrinterConfiguration configuration = new PrinterConfiguration(preferences);
        configuration.isBold(true);
        assertTrue(preferences.getBoolean("setBold", false));
        assertEquals(1, preferences.getAll().size());

        configuration.printerWidth = 384;
        // The no-argument form stores the value already in the field, which with the bold key and
        // the file name makes three keys.
        configuration.printerWidth();
        configuration.fullFileName = "/sdcard/receipt.txt";
        configuration.UpdateSettings(PrinterConfiguration.PARAM_FILENAME);
        assertEquals(3, preferences.getAll().size());
        PrinterConfiguration reloaded = new PrinterConfiguration(preferences);
        assertEquals(384, reloaded.printerWidth);
        assertEquals("/sdcard/receipt.txt", reloaded.fullFileName);
    }

    @Test
    public void savesAllSettingsAtOnce() {
        PrinterConfiguration configuration = new PrinterConfiguration(preferences);
        configuration.isReverse = true;
        configuration.lineSpacing = 24;
        configuration.btPrinterAddress = "00:11:22:33:44:55";
        configuration.UpdateSettings();

        // Every key but the printer name, whose null value is not stored.
        assertEquals(25, preferences.getAll().size());
        PrinterConfiguration reloaded = new PrinterConfiguration(preferences);
        assertTrue(reloaded.isReverse);
        assertEquals(24, reloaded.lineSpacing);
        assertEquals("00:11:22:33:44:55", reloaded.btPrinterAddress);
        // Source scaling is stored from the density default, 203, even though it was never set.
        assertEquals(203, preferences.getInt("setBmpSourceScaling", 0));
    }
}
