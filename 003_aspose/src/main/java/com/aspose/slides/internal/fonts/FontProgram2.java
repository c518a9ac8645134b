/*
 * Holds the parsed data of a charstring font program and turns glyph keys into outlines.
 * getGlyphByCode sends a GlyphName through the CharStrings name lookup to an index, and sends a
 * GlyphIndex straight to renderGlyph. renderGlyph runs a CharStringInterpreter over the glyph's
 * charstring, with an OutlineBuilder filling a new GlyphOutline. The glyph set and the character
 * map are created once, on first request, under separate locks. One operand stack field is reused
 * by every renderGlyph call on the instance.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

public class FontProgram2 extends FontProgram {
    private FontData fontData;
    private CharToGlyphMap charMap;
    private CharStringGlyphSet glyphSet;
    private RuleGroup fontInfo;
    private CharStringNumber stack;
    /**
     * Starts empty, and getWidths hands out this same list, so changes a caller makes are seen by
     * later callers.
     */
    private List<Double> widths;

    public FontProgram2(RuleGroup fontInfo) {
        this.fontData = new FontData();
        this.stack = new CharStringNumber();
        this.fontInfo = fontInfo;
        widths = new List<Double>();
    }

    public FontData getFontData() {
        return this.fontData;
    }

    /**
     * Gets what the parsers read from the program (the same as getFontData).
     */
    public final FontData getData() {
        return getFontData();
    }

    /**
     * Gets the encoding and character set of the program.
     */
    public final Type1Program getProgram() {
        return getFontData().getProgram();
    }

    /**
     * Gets the decrypted eexec section of the program.
     */
    public final FontData.Section getEncryptedSection() {
        return getFontData().getEncryptedSection();
    }

    public final List<Double> getWidths() {
        return widths;
    }

    @Override
    public int getFontFormat() {
        return 1;
    }

    public String getFontName() {
        return getFontData().getName();
    }

    private Object glyphSetLock = new Object();

    public GlyphSet getGlyphSet() {
        if (this.glyphSet == null) {
            synchronized (this.glyphSetLock) {
                if (this.glyphSet == null) {
                    this.glyphSet = new CharStringGlyphSet(this);
                }
            }
        }

        return this.glyphSet;
    }

    private Object charMapLock2 = new Object();

    @Override
    public CmapTable getCmap() {
        if (this.charMap == null) {
            synchronized (this.charMapLock2) {
                if (this.charMap == null) {
                    this.charMap = new CharToGlyphMap(this);
                }
            }
        }

        return this.charMap;
    }

    public GlyphOutline getGlyphByName(String glyphName) {
        GlyphOutline glyph = null;
        // A name missing from CharStrings returns null rather than throwing.
        if (getFontData().getCharStrings().lookup.containsKey(glyphName)) {
            glyph = renderGlyph(ValueConverter.castNonNull(getFontData().getCharStrings().lookup.get_Item(glyphName), int.class).intValue());
        }

        return glyph;
    }

    public final GlyphOutline renderGlyph(int code) {
        // code indexes the CharStrings items array directly, so a value outside it throws
        // ArrayIndexOutOfBoundsException.
        GlyphNameEntry record = getFontData().getCharStrings().items[code];
        GlyphOutline glyph = new GlyphOutline();
        // The interpreter is given the whole font buffer, while the glyph's own record data goes
        // onto the stack below.
        CharStringInterpreter ios = new CharStringInterpreter(getFontData().getFontBuffer().getData());
        ios.setHandler(new OutlineBuilder(ios, this, glyph));
        try {
            this.stack.push(record.getData());
            ios.execute(this.stack);
        } finally {
            // Clearing in finally keeps leftover operands from a finished or failed run out of the
            // next glyph's stack.
            this.stack.clear();
        }

        return glyph;
    }

    @Override
    public PathGeometry getGlyphByCode(GlyphKey glyphKey) {
        GlyphName name = ValueConverter.castTo(glyphKey, GlyphName.class);
        GlyphIndex index;
        if (name != null) {
            return getGlyphByName(name.getName());
        } else if ((index = ValueConverter.castTo(glyphKey, GlyphIndex.class)) != null) {
            return renderGlyph(index.getValue());
        } else {
            // Keys of any other type, including integer glyph IDs, are rejected here.
            throw new UnsupportedFontException("Integer Glyph ID is not supported for this font type.");
        }
    }

    @Override
    public RuleGroup getTables() {
        return fontInfo;
    }

    @Override
    public FeatureReaderFactory getMetrics() {
        // Instances of NonSubsettableFontProgram refuse, and all others get a new
        // CachedFontProgram on every call rather than a stored one.
        if (ValueConverter.isInstanceOf(this, NonSubsettableFontProgram.class)) {
            throw new FeatureNotSupportedException("Requested font type subsetting is not supported.");
        }
        return new CachedFontProgram(this);
    }
}
