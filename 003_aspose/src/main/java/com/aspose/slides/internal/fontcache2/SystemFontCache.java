/*
 * Process-wide font source over the system font directories, reached through getInstance. It
 * answers lookups from its own font set, and findFontWithFallbacks walks a fixed chain: the
 * requested name, a charset alias, any face of the style, a normalized name, then the name and
 * alias in FontRegistry's set, then a default font, throwing if all fail. getDefaultFont and
 * getSystemDefaultFont share one cached defaultFont, so whichever first finds a face fixes it for
 * both.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.collections.Dictionaries;
import com.aspose.slides.internal.fonts.FontsSubsystem;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.FontSettings;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.util.BinaryUtils;

public class SystemFontCache extends FontSourceBase {
    private com.aspose.slides.internal.fontcache2.FontFace defaultFont;
    /**
     * Created eagerly during class initialization, so loadFontNames runs once.
     */
    private final static SystemFontCache instance = new SystemFontCache();

    public static SystemFontCache getInstance() {
        return instance;
    }

    private SystemFontCache() {
        super(loadFontNames(), null);
    }

    /**
     * A RuntimeException from the fonts subsystem is swallowed and null is handed to the base
     * constructor.
     */
    private static String[] loadFontNames() {
        try {
            return FontsSubsystem.getInstance().getFontDirectories();
        } catch (RuntimeException e) {
        }

        return null;
    }

    @Override
    public LongOption findFont(String name, float size, int style) {
        // An ArgumentException leads to one retry with FontEntry's name and a style from
        // pickBestStyle; an exception thrown by that retry is not caught by the later catch and
        // propagates, while other RuntimeExceptions from the first attempt yield null.
        try {
            return LongOption.create(name, size, style);
        } catch (ArgumentException e) {
            // we may need to fix the style for the specified font
            FontEntry fontFace = new FontEntry(name);
            return LongOption.create(fontFace.getName(), size, pickBestStyle(fontFace, style));
        } catch (RuntimeException e) {
            // If nothing above fit, then we may need to return null as result of this method
        }

        return null;
    }

    /**
     * Tries the requested style first; 1 or 2 falls back to 3, and 3 falls back to 2 then 1; after
     * that 0, 1, 2, 3 in order, and the request is returned unchanged if none is available.
     * Example: style 3 on a face with only 0 and 1 fails 3 and 2, then returns 1.
     */
    private static int pickBestStyle(FontEntry fontFace, int style) {
        if (fontFace.isStyleAvailable(style))
            return style;

        switch (style) {
            case 1:
            case 2:
                if (fontFace.isStyleAvailable(3))
                    return 3;

                break;
            case 3:
                if (fontFace.isStyleAvailable(2))
                    return 2;

                if (fontFace.isStyleAvailable(1))
                    return 1;

                break;
            default:
                break;
        }

        if (fontFace.isStyleAvailable(0))
            return 0;

        if (fontFace.isStyleAvailable(1))
            return 1;

        if (fontFace.isStyleAvailable(2))
            return 2;

        if (fontFace.isStyleAvailable(3))
            return 3;

        return style;
    }

    @Override
    public com.aspose.slides.internal.fontcache2.FontFace findStrictFont(String name, int style) {
        return getFontSet().findFontMatch(name, style, true);
    }

    /**
     * Each step runs only when every earlier one returned null, and the alias steps are skipped
     * when BinaryUtils.isNonEmpty rejects defaultCharsetAlias; the method never returns null but
     * throws InvalidOperationException when even the defaults fail.
     */
    public final com.aspose.slides.internal.fontcache2.FontFace findFontWithFallbacks(String name, int style, String defaultCharsetAlias) {
        com.aspose.slides.internal.fontcache2.FontFace fontMatch = getFontSet().findFontMatch(name, style, false);
        if (fontMatch == null) {
            if (BinaryUtils.isNonEmpty(defaultCharsetAlias))
                fontMatch = getFontSet().findFontMatch(defaultCharsetAlias, style, false);

            if (fontMatch == null) {
                fontMatch = getFontSet().findFontByStyle(style);
                if (fontMatch == null) {
                    // A LongOption at size 10 is built only to obtain its resolved name, which is
                    // then retried in this set.
                    LongOption font = new LongOption(name, 10.0F);
                    fontMatch = getFontSet().findFontMatch(font.getName(), style, false);
                    if (fontMatch == null) {
                        fontMatch = FontRegistry.getInstance().getFontSet().findFontMatch(name, style, false);
                        if (fontMatch == null) {
                            if (BinaryUtils.isNonEmpty(defaultCharsetAlias))
                                fontMatch = FontRegistry.getInstance().getFontSet().findFontMatch(defaultCharsetAlias, style, false);

                            if (fontMatch == null) {
                                fontMatch = getDefaultFont();
                                if (fontMatch == null) {
                                    // Reached only when getDefaultFont left defaultFont null, so
                                    // getSystemDefaultFont takes its lookup branch instead of
                                    // returning the cache.
                                    fontMatch = getSystemDefaultFont();
                                    if (fontMatch == null) {
                                        throw new InvalidOperationException("Cannot find any fonts installed on the system.");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return fontMatch;
    }

    /**
     * Fills defaultFont lazily: a face of style 0, else the configured default font name at style
     * 0, else any face; if all are null it stays null and the search repeats on the next call.
     */
    public final com.aspose.slides.internal.fontcache2.FontFace getDefaultFont() {
        if (defaultFont == null) {
            com.aspose.slides.internal.fontcache2.FontFace result = getFontSet().findFontByStyle(0);
            if (result == null)
                result = getFontSet().findFontMatch(
                        FontSettings.getInstance().getDefaultFontName(), 0, false);

            defaultFont = result != null ? result : getFontSet().getAnyFont();
        }

        return defaultFont;
    }

    /**
     * Shares the cache with getDefaultFont but searches FontRegistry's font set; once
     * getDefaultFont has set defaultFont, that value is returned unchanged.
     */
    public final com.aspose.slides.internal.fontcache2.FontFace getSystemDefaultFont() {
        if (defaultFont == null) {
            com.aspose.slides.internal.fontcache2.FontFace match = FontRegistry.getInstance().getFontSet().findFontByStyle(0);
            if (match == null)
                match = FontRegistry.getInstance().getFontSet().getAnyFont();

            defaultFont = match;
        }

        return defaultFont;
    }

    @Override
    public FontInfo[] getFontFiles() {
        return getFontSet().getFontFiles();
    }

    @Override
    public com.aspose.slides.internal.fontcache2.FontFace findFont(String name, int style) {
        // Strict match here, whereas LocaleFontCache.findFont passes false.
        return getFontSet().matchFont(name, style, true);
    }

    @Override
    public com.aspose.slides.internal.fontcache2.FontFace findExactFont(String name, int style) {
        return getFontSet().findFontMatch(name, style, true);
    }

    @Override
    public com.aspose.slides.internal.fontcache2.FontFace findFontByStyle(int style) {
        return getFontSet().findFontByStyle(style);
    }

    @Override
    void addAliases(IGenericDictionary<String, String> aliases) {
        // Iterates over a copy because the loop writes into aliases; each alias value is mapped to
        // itself and passed to onFontNameLoaded once per occurrence, so a value appearing twice is
        // loaded twice.
        Dictionary<String, String> entries = Dictionaries.copyOf(aliases);
        for (String value : entries.getValues()) {
            aliases.set_Item(value, value);
            onFontNameLoaded(value);
        }

        entries.clear();
    }
}
