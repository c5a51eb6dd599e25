/*
 * Checks PosPrinterUtilities against real files made in a JUnit temporary folder, which the rule
 * creates and deletes around each test. CheckFile and CheckFileFromUriString answer with status
 * constants, and the tests fix the order in which a path is classified.
 */
package ibz.techconsulting.posprinterdriver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PosPrinterUtilitiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PosPrinterUtilities utilities = new PosPrinterUtilities();

    @Test
    public void checkFileByPathAndByUri() throws Exception {
        File receipt = folder.newFile("receipt.txt");
        // toURI gives a file: URI, which CheckFileFromUriString and getFilePathFromUri must turn
        // back into the same path that CheckFile takes.
        String uri = receipt.toURI().toString();

        assertEquals(PosPrinterUtilities.PRINTFILE_OK, utilities.CheckFile(receipt.getPath()));
        assertEquals(PosPrinterUtilities.PRINTFILE_OK, utilities.CheckFileFromUriString(uri));
        assertEquals(receipt.getPath(), utilities.getFilePathFromUri(uri));
        assertEquals(PosPrinterUtilities.PRINTFILE_IS_DIRECTORY, utilities.CheckFileFromUriString(folder.getRoot().toURI().toString()));
    }

    @Test
    public void checkFileTestsDirectoryThenHiddenThenFile() throws Exception {
        // A directory whose name starts with a dot still reports PRINTFILE_IS_DIRECTORY, so the
        // directory check comes before the hidden check.
        assertEquals(PosPrinterUtilities.PRINTFILE_IS_DIRECTORY, utilities.CheckFile(folder.newFolder(".hidden").getPath()));
        assertEquals(PosPrinterUtilities.PRINTFILE_HIDDEN, utilities.CheckFile(folder.newFile(".receipt").getPath()));
        // A path with nothing behind it is neither directory nor hidden and falls through to
        // PRINTFILE_NOT_A_FILE.
        assertEquals(PosPrinterUtilities.PRINTFILE_NOT_A_FILE, utilities.CheckFile(new File(folder.getRoot(), "missing.txt").getPath()));
    }

    @Test
    public void fileNameOnlyForAnExistingPath() throws Exception {
        File receipt = folder.newFile("a.txt");
        assertEquals("a.txt", utilities.getFileNameFromPathString(receipt.getPath()));
        // A path to a file that does not exist yields null rather than its last segment.
        assertNull(utilities.getFileNameFromPathString(new File(folder.getRoot(), "b.txt").getPath()));
    }
}
