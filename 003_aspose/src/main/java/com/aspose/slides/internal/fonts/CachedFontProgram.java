/*
 * Wraps another font program, sharing its tables, and tracks which glyphs a subset needs. The
 * constructor subscribes this object to the added, removed and cleared handlers of a CharSet of
 * glyph keys. onChanged appends the name resolved for a changed key to a CharStringList, and
 * onCleared empties that list. Type1FontSubsetter reads the list to decide which char strings to
 * keep. Glyph outlines are returned only for keys present in the set.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotImplementedException;

public class CachedFontProgram extends FontProgram2 implements Cacheable, FeatureReaderFactory, CharStringWriter, GlyphNameWriter {
    private FontProgram2 font;
    private CharSet encoding;
    private CharStringList charStrings;

    /**
     * Guards the recheck in resolveFont; initialized becomes true in the constructor through
     * setFont and nothing sets it back to false.
     */
    private Object lock;
    private boolean initialized;

    public CachedFontProgram(FontProgram2 fontProgram) {
        super(fontProgram.getTables());
        this.lock = new Object();
        this.setFont(fontProgram);
        this.encoding = new CharSet();
        this.encoding.addedHandlers.subscribe(this);
        this.encoding.removedHandlers.subscribe(this);
        this.encoding.clearedHandlers.subscribe(this);
        this.charStrings = new CharStringList();
        this.charStrings.endUpdate();
    }

    // Gets name of the wrapped font
    @Override
    public String getFontName() {
        return font.getFontName();
    }

    @Override
    public CmapTable getCmap() {
        return font.getCmap();
    }

    // Gets encoding table
    @Override
    public final CharSet getGlyphKeys() {
        return encoding;
    }

    // Gets charstring list
    public final CharStringList getCharStrings() {
        return charStrings;
    }

    @Override
    public FontProgram getFont() {
        return resolveFont();
    }

    @Override
    public PathGeometry getGlyphByCode(GlyphKey key) {
        // Keys outside the tracked set yield null rather than an outline, so only selected glyphs
        // resolve.
        if (getGlyphKeys().contains(key))
            return super.getGlyphByCode(key);
        else
            return null;
    }

    private FontProgram resolveFont() {
        // The constructor calls setFont, so initialized is already true once construction ends and
        // the exception branch is not reached by objects built through it.
        if (!initialized)
            synchronized (lock) {
                if (!initialized)
                    throw new NotImplementedException();
            }
        return font;
    }

    public final void setFont(FontProgram2 value) {
        this.font = value;
        this.initialized = true;
    }

    @Override
    public final void onCleared(Object sender) {
        try {
            // The list is cleared inside a beginUpdate/endUpdate pair, and finally ends the update
            // even if clear throws.
            charStrings.beginUpdate();
            charStrings.clear();
        } finally {
            charStrings.endUpdate();
        }
    }

    @Override
    public final void onChanged(Object sender, ChangeInfo changes) {
        try {
            charStrings.beginUpdate();
            // The name comes from getGlyphName, so a glyph index whose cmap lookup yields no
            // GlyphName adds null, and an unrecognised key type adds the .notdef name.
            charStrings.add(getGlyphName(changes.key));
        } finally {
            charStrings.endUpdate();
        }
    }

    public final String getGlyphName(GlyphKey key) {
        // A glyph index is looked up in the cmap by its value truncated to a 16-bit char, and the
        // lookup must yield a GlyphName or null is returned. A GlyphName key gives its own name,
        // and any other key falls back to the .notdef name.
        GlyphIndex i = com.aspose.slides.internal.conversion.ValueConverter.castTo(key, GlyphIndex.class);
        if (i != null) {
            GlyphName glyph = com.aspose.slides.internal.conversion.ValueConverter.castTo(getCmap().lookupChar((char) i.getValue()), GlyphName.class);
            return glyph != null ? glyph.getName() : null;
        } else {
            GlyphName n = com.aspose.slides.internal.conversion.ValueConverter.castTo(key, GlyphName.class);

            if (n != null) return n.getName();
        }

        return (GlyphName.NOTDEF.getName());
    }
}
