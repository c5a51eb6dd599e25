/*
 * Loads Android Typeface objects from the app's assets and holds them so callers can look up a
 * face by weight or style. The constructor that takes only an AssetManager loads seven fixed
 * Roboto files under fonts/. The other constructor builds each path as
 * fonts/<prefix>-<Variant>.ttf and loads only the variants whose bit is set in a flag mask. The
 * setters are private, so the set of faces is fixed once construction ends, and callers read faces
 * through the getters. Any variant that was not loaded comes back as null.
 */
package ibz.techconsulting.posprinterdriver.api;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class CustomFont {
    
    /**
     * Each face field stays null unless a constructor loads its file, and its getter hands that
     * null back unchanged.
     */
    private Typeface tfBlack;
    private Typeface tfBold;
    private Typeface tfCondensed;
    private Typeface tfLight;
    private Typeface tfMedium;
    private Typeface tfRegular;
    private Typeface tfThin;
    private Typeface tfItalic;
    
    /**
     * These are bit flags for the second constructor's fontVariations mask. Each is a distinct
     * power of two, so they combine with |; for example REGULAR|BOLD = 1|32 = 33 selects exactly
     * the Regular and Bold files.
     */
    public static int REGULAR=1;
    public static int THIN=2;
    public static int LIGHT=4;
    public static int CONDENSED=8;
    public static int MEDIUM=16;
    public static int BOLD=32;
    public static int BLACK=64;
    public static int ITALIC=128;
    
    /**
     * Loads seven faces but not italic, so getTfItalic returns null on an instance built here.
     */
    public CustomFont(AssetManager asset) {
        
        this.setTfBlack (Typeface.createFromAsset(asset, "fonts/Roboto-Black.ttf"));
        this.setTfBold (Typeface.createFromAsset(asset, "fonts/Roboto-Bold.ttf"));
        this.setTfCondensed (Typeface.createFromAsset(asset, "fonts/Roboto-Condensed.ttf"));
        this.setTfLight (Typeface.createFromAsset(asset, "fonts/Roboto-Light.ttf"));
        this.setTfMedium (Typeface.createFromAsset(asset, "fonts/Roboto-Medium.ttf"));
        this.setTfRegular (Typeface.createFromAsset(asset, "fonts/Roboto-Regular.ttf"));
        this.setTfThin (Typeface.createFromAsset(asset, "fonts/Roboto-Thin.ttf"));

    }
    
    /**
     * Each test masks one bit and compares it with the flag, so the bits are independent and the
     * order of the checks does not matter. A mask of 0 loads nothing, and then every getter
     * returns null. Bits outside the eight flags are ignored. With prefix "Roboto" and the BOLD
     * bit, the path becomes fonts/Roboto-Bold.ttf.
     */
    public  CustomFont(AssetManager asset , String ttfFontPrefix , int fontVariations) {
        if ((fontVariations & BLACK)==BLACK) {
            this.setTfBlack (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Black.ttf"));
        }
        if ((fontVariations & BOLD)==BOLD) {
            this.setTfBold (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Bold.ttf"));
        }
        if ((fontVariations & CONDENSED)==CONDENSED) {
            this.setTfCondensed (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Condensed.ttf"));
        }
        if ((fontVariations & LIGHT)==LIGHT) {
            this.setTfLight (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Light.ttf"));
        }
        if ((fontVariations & MEDIUM)==MEDIUM) {
            this.setTfMedium (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Medium.ttf"));
        }
        if ((fontVariations & REGULAR)==REGULAR) {
            this.setTfRegular (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Regular.ttf"));
        }
        if ((fontVariations & THIN)==THIN) {
            this.setTfThin (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Thin.ttf"));
        }
        if ((fontVariations & ITALIC)==ITALIC) {
            this.setTfItalic (Typeface.createFromAsset(asset, "fonts/" + ttfFontPrefix + "-Italic.ttf"));
        }    
    }

    /**
     * @param tfBlack the tfBlack to set
     */
    private void setTfBlack(Typeface tfBlack) {
        this.tfBlack = tfBlack;
    }

    /**
     * @return the tfBlack
     */
    public Typeface getTfBlack() {
        return tfBlack;
    }

    /**
     * @param tfBold the tfBold to set
     */
    private void setTfBold(Typeface tfBold) {
        this.tfBold = tfBold;
    }

    /**
     * @return the tfBold
     */
    public Typeface getTfBold() {
        return tfBold;
    }

    /**
     * @param tfCondensed the tfCondensed to set
     */
    private void setTfCondensed(Typeface tfCondensed) {
        this.tfCondensed = tfCondensed;
    }

    /**
     * @return the tfCondensed
     */
    public Typeface getTfCondensed() {
        return tfCondensed;
    }

    /**
     * @param tfLight the tfLight to set
     */
    private void setTfLight(Typeface tfLight) {
        this.tfLight = tfLight;
    }

    /**
     * @return the tfLight
     */
    public Typeface getTfLight() {
        return tfLight;
    }

    /**
     * @param tfMedium the tfMedium to set
     */
    private void setTfMedium(Typeface tfMedium) {
        this.tfMedium = tfMedium;
    }

    /**
     * @return the tfMedium
     */
    public Typeface getTfMedium() {
        return tfMedium;
    }

    /**
     * @param tfRegular the tfRegular to set
     */
    private void setTfRegular(Typeface tfRegular) {
        this.tfRegular = tfRegular;
    }

    /**
     * @return the tfRegular
     */
    public Typeface getTfRegular() {
        return tfRegular;
    }

    /**
     * @param tfThin the tfThin to set
     */
    private void setTfThin(Typeface tfThin) {
        this.tfThin = tfThin;
    }

    /**
     * @return the tfThin
     */
    public Typeface getTfThin() {
        return tfThin;
    }

    /**
     * @param tfItalic the tfItalic to set
     */
    private void setTfItalic(Typeface tfItalic) {
        this.tfItalic = tfItalic;
    }

    /**
     * @return the tfItalic
     */
    public Typeface getTfItalic() {
        return tfItalic;
    }

}
