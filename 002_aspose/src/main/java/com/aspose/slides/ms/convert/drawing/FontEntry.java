package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.internal.genericfont.GenericFamilyResolver;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.text.FontCollectionBase;
import com.aspose.slides.ms.convert.drawing.text.SystemFontCache;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A family of fonts that share a design (the runtime's FontFamily), found by name among the
 * system's fonts or in a font collection, with the AWT font it stands on. Metrics are in design
 * units of an em of getEmHeight units, so that a metric times the font size over the em height
 * gives it in the font's unit. Styles are 0 regular, 1 bold, 2 italic (underline and strikeout
 * do not change metrics or faces).
 */
public final class FontEntry {
    /**
     * A graphics on a small image, for the font metrics of fonts that are not drawn anywhere.
     */
    public static final Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    private static final int EM_HEIGHT = 2048;
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /** Names of the generic families serif (0), sans serif (1) and monospace (2). */
    private static final String[] FALLBACK_NAMES = {"Times New Roman", "Arial", "Courier New"};
    /** The AWT logical fonts of the same generic families, which are always there. */
    private static final String[] ALTERNATE_FALLBACK_NAMES = {"Serif", "SansSerif", "Monospaced"};

    private static Map<String, Integer> faceStyles;

    private final String name;
    private final Font baseFont;

    /**
     * The installed family of the name.
     *
     * @throws ArgumentException when no such family is installed.
     */
    public FontEntry(String name) {
        this(name, new SystemFontCache());
    }

    /**
     * The family of the name in the collection.
     *
     * @throws ArgumentException when the collection has no such family.
     */
    public FontEntry(String name, FontCollectionBase fontCollection) {
        if (name == null) {
            throw new ArgumentException("Value of 'name' cannot be null");
        }
        Font font = fontCollection == null ? null : fontCollection.getFont(name);
        if (font == null) {
            throw new ArgumentException("Font '" + name + "' cannot be found.");
        }
        this.baseFont = font;
        this.name = font.getFamily();
    }

    /**
     * The generic sans serif family: the usual sans serif name where it is installed, else the
     * installed family the system's font configuration gives for sans-serif, else the AWT logical
     * font.
     */
    public static FontEntry getDefault() {
        SystemFontCache fonts = new SystemFontCache();
        String name = getFallbackName(1);
        if (fonts.getFont(name) == null) {
            FontEntry generic = GenericFamilyResolver.getGenericFamily(1);
            name = generic != null ? generic.getName() : getAlternateFallbackName(1);
        }
        return new FontEntry(name, fonts);
    }

    /**
     * All installed families.
     */
    public static FontEntry[] getEntries() {
        return new SystemFontCache().getEntries();
    }

    /**
     * The usual name of a generic family: 0 serif, 1 sans serif, 2 monospace.
     */
    public static String getFallbackName(int genericFamily) {
        return FALLBACK_NAMES[checkGeneric(genericFamily)];
    }

    /**
     * The name of the AWT logical font of a generic family (0 serif, 1 sans serif, 2 monospace),
     * for when the usual one is not installed.
     */
    public static String getAlternateFallbackName(int genericFamily) {
        return ALTERNATE_FALLBACK_NAMES[checkGeneric(genericFamily)];
    }

    private static int checkGeneric(int genericFamily) {
        if (genericFamily < 0 || genericFamily >= FALLBACK_NAMES.length) {
            throw new ArgumentException("Invalid generic font family: " + genericFamily);
        }
        return genericFamily;
    }

    public String getName() {
        return name;
    }

    /**
     * The family name in the language of a Windows language identifier; the usual name where the
     * font has none in that language.
     */
    public String getNameForLcid(int lcid) {
        Locale locale = localeOf(lcid);
        return locale == null ? name : baseFont.getFamily(locale);
    }

    /**
     * The AWT font (size 1, plain) of the family.
     */
    public Font getBaseFont() {
        return baseFont;
    }

    /**
     * The height of the em square in design units: the units per em of the family's font file.
     * Where no TrueType or OpenType file of the family is found (a logical font, or one loaded
     * from a stream), it is 2048, the common em of TrueType outlines. The cell metrics are
     * measured at this em.
     */
    public int getEmHeight(int style) {
        int units = FontUnitsIndex.unitsPerEm(name);
        return units > 0 ? units : EM_HEIGHT;
    }

    public int getCellAscent(int style) {
        return Math.round(metrics(style).getAscent());
    }

    public int getCellDescent(int style) {
        return Math.round(metrics(style).getDescent());
    }

    /**
     * Ascent, descent and line gap: the distance between the baselines of two lines.
     */
    public int getLineSpacing(int style) {
        LineMetrics m = metrics(style);
        return Math.round(m.getAscent() + m.getDescent() + m.getLeading());
    }

    private LineMetrics metrics(int style) {
        return baseFont.deriveFont(style & 3, (float) getEmHeight(style)).getLineMetrics("Ag", CONTEXT);
    }

    /**
     * Whether the family has a face that gives the style.
     */
    public boolean isStyleAvailable(int style) {
        return isStyleAvailable(name, baseFont, style);
    }

    /**
     * Whether the family has a face that gives the style: a face of that style, or one that bold
     * and italic can be made from by emboldening and slanting (a regular face gives them all, a
     * bold face gives bold italic). The faces are the installed ones of the family, or, for a
     * family that is not installed, the base font's.
     */
    public static boolean isStyleAvailable(String familyName, Font baseFont, int style) {
        int wanted = style & 3;
        int faces = installedFaces(familyName);
        if (faces == 0 && baseFont != null) {
            faces = 1 << faceStyle(baseFont);
        }
        for (int s = 0; s < 4; s++) {
            if ((faces & (1 << s)) != 0 && (s & ~wanted) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The font itself where it shows every character of the text; otherwise a font of the same
     * size, style and unit from the first installed family that shows them all (the generic sans
     * serif ones first), or the font itself where no family does.
     */
    public static DrawingFont resolve(DrawingFont font, String text) {
        if (text == null || text.isEmpty() || font.getNativeFont().canDisplayUpTo(text) < 0) {
            return font;
        }
        SystemFontCache fonts = new SystemFontCache();
        String[] first = {getFallbackName(1), getAlternateFallbackName(1)};
        for (String candidate : first) {
            DrawingFont found = tryFont(fonts, candidate, font, text);
            if (found != null) {
                return found;
            }
        }
        for (String candidate : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ENGLISH)) {
            DrawingFont found = tryFont(fonts, candidate, font, text);
            if (found != null) {
                return found;
            }
        }
        return font;
    }

    private static DrawingFont tryFont(SystemFontCache fonts, String familyName, DrawingFont font, String text) {
        Font base = fonts.getFont(familyName);
        if (base == null || base.canDisplayUpTo(text) >= 0 || !isStyleAvailable(familyName, base, font.getStyle())) {
            return null;
        }
        return new DrawingFont(new FontEntry(familyName, fonts), font.getSize(), font.getStyle(), font.getUnit());
    }

    private static synchronized int installedFaces(String familyName) {
        if (faceStyles == null) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {
                String key = f.getFamily(Locale.ENGLISH).toLowerCase(Locale.ROOT);
                Integer bits = map.get(key);
                map.put(key, (bits == null ? 0 : bits) | (1 << faceStyle(f)));
            }
            faceStyles = map;
        }
        Integer bits = familyName == null ? null : faceStyles.get(familyName.toLowerCase(Locale.ROOT));
        return bits == null ? 0 : bits;
    }

    /**
     * The style of a face (1 bold, 2 italic), from the AWT style or else the face name.
     */
    private static int faceStyle(Font face) {
        String faceName = face.getFontName(Locale.ENGLISH).toLowerCase(Locale.ROOT);
        int s = face.getStyle() & 3;
        if (faceName.contains("bold")) {
            s |= 1;
        }
        if (faceName.contains("italic") || faceName.contains("oblique")) {
            s |= 2;
        }
        return s;
    }

    /**
     * The locale of a Windows language identifier: the language of its primary language part,
     * with the region where Chinese names differ by it; null for an unknown language.
     */
    private static Locale localeOf(int lcid) {
        switch (lcid) {
            case 0x0404:
                return Locale.TRADITIONAL_CHINESE;
            case 0x0804:
                return Locale.SIMPLIFIED_CHINESE;
            case 0x0C04:
                return new Locale("zh", "HK");
            case 0x1004:
                return new Locale("zh", "SG");
            case 0x1404:
                return new Locale("zh", "MO");
            default:
                break;
        }
        int primary = lcid & 0x3FF;
        String language = primary < PRIMARY_LANGUAGES.length ? PRIMARY_LANGUAGES[primary] : null;
        return language == null || language.isEmpty() ? null : new Locale(language);
    }

    /** ISO 639 codes by Windows primary language identifier ("" where there is none). */
    private static final String[] PRIMARY_LANGUAGES = {
        "", "ar", "bg", "ca", "zh", "cs", "da", "de", "el", "en", "es", "fi", "fr", "he", "hu", "is",
        "it", "ja", "ko", "nl", "nb", "pl", "pt", "rm", "ro", "ru", "hr", "sk", "sq", "sv", "th", "tr",
        "ur", "id", "uk", "be", "sl", "et", "lv", "lt", "tg", "fa", "vi", "hy", "az", "eu", "hsb", "mk",
        "st", "ts", "tn", "ve", "xh", "zu", "af", "ka", "fo", "hi", "mt", "se", "ga", "yi", "ms", "kk",
        "ky", "sw", "tk", "uz", "tt", "bn", "pa", "gu", "or", "ta", "te", "kn", "ml", "as", "mr", "sa",
        "mn", "bo", "cy", "km", "lo", "my", "gl", "kok", "mni", "sd", "syr", "si", "chr", "iu", "am", "tzm",
        "ks", "ne", "fy", "ps", "fil", "dv", "bin", "ff", "ha", "ibb", "yo", "quz", "nso", "ba", "lb", "kl",
        "ig", "kr", "om", "ti", "gn", "haw", "la", "so", "ii", "pap", "arn", "", "moh", "", "br", "",
        "ug", "mi", "oc", "co", "gsw", "sah", "qut", "rw", "wo", "", "", "", "prs"
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FontEntry)) {
            return false;
        }
        FontEntry other = (FontEntry) obj;
        return name.equalsIgnoreCase(other.name) && baseFont.getFontName().equals(other.baseFont.getFontName());
    }

    @Override
    public int hashCode() {
        return name.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "[FontFamily: Name=" + name + "]";
    }

    /**
     * Ends the use of the family. The AWT font holds no native handle, so there is nothing to
     * free; the call is kept for callers written against the disposable family.
     */
    public void dispose() {
    }
}
