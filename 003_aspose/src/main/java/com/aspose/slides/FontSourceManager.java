package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontcache2.FontRegistry;
import com.aspose.slides.internal.fontcache2.LocaleFontCache;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The fonts of one presentation: its document-level font sources (folders and memory fonts of the
 * load options) together with the fonts embedded in it, looked up before the installed fonts.
 * Resolved fonts are cached until the sources change.
 */
class FontSourceManager implements IDisposable {
    private FontSources fontSources;
    private final EmbeddedFontCollection catalog = new EmbeddedFontCollection();
    private final List<FontInfo> fontCache = new List<FontInfo>();
    private LocaleFontCache documentFonts = null;

    /**
     * A manager over the given document-level sources (null for none).
     */
    FontSourceManager(FontSources fontSources) {
        this.fontSources = fontSources;
    }

    /**
     * The fonts embedded in the presentation.
     */
    final EmbeddedFontCollection getCatalog() {
        return catalog;
    }

    /**
     * Drops the resolved fonts and the document font source, so the next lookup sees the current
     * sources and embedded fonts.
     */
    final void invalidateCache() {
        fontCache.clear();
        if (documentFonts != null) {
            documentFonts.disposeFontSet();
            documentFonts = null;
        }
    }

    /**
     * The font source over the folders and memory fonts of the sources and the TrueType data of
     * the embedded fonts; null when there are none of them.
     */
    private LocaleFontCache getDocumentFonts() {
        if (documentFonts == null) {
            String[] folders = fontSources != null ? fontSources.getFontFolders() : null;
            List<byte[]> data = new List<byte[]>();
            if (fontSources != null && fontSources.getMemoryFonts() != null) {
                for (byte[] font : fontSources.getMemoryFonts()) {
                    if (font != null) {
                        data.addItem(font);
                    }
                }
            }
            for (KeyValuePair<Object, IFontData> entry : catalog) {
                for (KeyValuePair<Integer, byte[]> style : ((EmbeddedFontData) entry.getValue()).getTrueTypeFonts()) {
                    data.addItem(style.getValue());
                }
            }
            if ((folders == null || folders.length == 0) && data.size() == 0) {
                return null;
            }
            documentFonts = new LocaleFontCache(folders, data.toArray(new byte[0][]));
        }
        return documentFonts;
    }

    /**
     * The drawing font of the family at a size (in points) and style (1 bold, 2 italic): from the
     * document fonts when they have the family, else from the installed fonts; null when neither
     * has it.
     */
    final LongOption measureText(String fontName, float size, int style) {
        LongOption font = null;
        LocaleFontCache document = getDocumentFonts();
        if (document != null) {
            font = document.findFont(fontName, size, style);
        }
        if (font == null) {
            font = SystemFontCache.getInstance().findFont(fontName, size, style);
        }
        return font;
    }

    /**
     * The resolved font of a request, cached by the request: the document fonts are tried first,
     * then the installed fonts, then the fonts loaded into the process (FontsLoader), and last the
     * system fallbacks (which give a font without its own face). The arguments go to the font in
     * the order of its key: flags, weight, size (as ratio), style (as size) and the fake-bold flag.
     */
    final FontInfo getFontInfo(String fontName, byte flags, int weight, float size, int style, boolean embolden) {
        for (FontInfo cached : fontCache) {
            if (FontInfo.sameKey(cached, fontName, flags, weight, style, size, embolden)) {
                return cached;
            }
        }

        FontInfo font = null;
        LocaleFontCache document = getDocumentFonts();
        if (document != null) {
            font = FontNameMatcher.create(fontName, style, document, embolden, size, flags, weight, false);
        }
        if (font == null) {
            font = FontNameMatcher.create(fontName, style, SystemFontCache.getInstance(), embolden, size, flags, weight, false);
        }
        if (font == null) {
            font = FontNameMatcher.create(fontName, style, FontRegistry.getInstance(), embolden, size, flags, weight, false);
        }
        if (font == null) {
            font = FontNameMatcher.create(fontName, style, SystemFontCache.getInstance(), embolden, size, flags, weight, true);
        }
        if (font != null) {
            fontCache.addItem(font);
        }
        return font;
    }

    /**
     * Reads the font folders and memory fonts again on the next lookup.
     */
    final void reload() {
        invalidateCache();
    }

    /**
     * Forgets the document-level sources; the embedded fonts stay.
     */
    final void reset() {
        fontSources = null;
        invalidateCache();
    }

    @Override
    public final void dispose() {
        invalidateCache();
    }
}
