/*
 * Checks, under Robolectric, which Roboto typefaces CustomFont loads from the application's
 * assets. The one-argument constructor fills seven faces and leaves italic null. The
 * prefix-and-flags constructor fills only the faces whose flag bits are set. A prefix with no
 * matching font file ends in a RuntimeException.
 */
package ibz.techconsulting.posprinterdriver.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFontTest {

    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

    @Test
    public void loadsTheSevenRobotoFaces() {
        CustomFont font = new CustomFont(assets);
        assertNotNull(font.getTfBlack());
        assertNotNull(font.getTfBold());
        assertNotNull(font.getTfCondensed());
        assertNotNull(font.getTfLight());
        assertNotNull(font.getTfMedium());
        assertNotNull(font.getTfRegular());
        assertNotNull(font.getTfThin());
        assertNull(font.getTfItalic());
    }

    @Test
    public void loadsOnlyTheFlaggedFaces() {
        // Flags combine with bitwise OR, one bit for each face to load, so only regular and italic
        // are expected here.
        CustomFont font = new CustomFont(assets, "Roboto", CustomFont.REGULAR | CustomFont.ITALIC);
        assertNotNull(font.getTfRegular());
        assertNotNull(font.getTfItalic());
        assertNull(font.getTfBold());
        assertNull(font.getTfThin());
    }

    @Test(expected = RuntimeException.class)
    public void aPrefixWithNoFontFileThrows() {
        // No font file starts with this prefix, so loading the bold face must throw rather than
        // leave the getter null.
        new CustomFont(assets, "Missing", CustomFont.BOLD);
    }
}
