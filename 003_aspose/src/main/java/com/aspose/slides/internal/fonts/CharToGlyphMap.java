/*
 * Maps characters to glyph names and back for a font program. glyphAt reads names from the
 * program's encoding, while toChar and lookupChar use a glyph name table that defaults to
 * CffEncodings.GLYPH_LIST unless setGlyphList replaces it. lookupChar also checks each candidate
 * name against a reverse map, which is built on first use from encoding codes 0 to 255. The glyph
 * list and the reverse map are each created once, under their own lock, and setChar is not
 * supported.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.ValueConverter;

public class CharToGlyphMap implements CmapTable {
    private CmapLookup reverseMap;
    private FontProgram2 font;
    private GlyphEncoding glyphNames;
    private GlyphNameTable glyphList;

    public CharToGlyphMap(FontProgram2 font) {
        this.glyphNames = font.getProgram().getEncoding();
        this.font = font;
    }

    public final GlyphEncoding getGlyphNames() {
        return this.glyphNames;
    }

    public final GlyphNameTable getGlyphList() {
        if (this.glyphList == null) {
            synchronized (this.glyphListLock) {
                if (this.glyphList == null) {
                    this.glyphList = CffEncodings.GLYPH_LIST;
                }
            }
        }
        return this.glyphList;
    }

    public final void setGlyphList(GlyphNameTable value) {
        this.glyphList = value;
    }

    @Override
    public final GlyphName glyphAt(int ch) {
        // Only the low 16 bits of ch are used, so 0x10041 looks up the same name as 0x41.
        String name = getGlyphNames().getGlyphName((char) (ch & 0xFFFF));
        return new GlyphName(name);
    }

    @Override
    public final void setChar(int index, char ch) {
        throw new NotSupportedException();
    }

    @Override
    public final char toChar(GlyphKey glyphName) {
        GlyphName name = ValueConverter.castTo(glyphName, GlyphName.class);
        if (name != null) {
            return getGlyphList().getCharByName(name.getName());
        }

        // Keys that are not a GlyphName, such as a GlyphIndex, yield character 0.
        return 0;
    }

    private Object glyphListLock = new Object();

    @Override
    public final GlyphKey lookupChar(int ch) {
        int alternatesCount = getGlyphList().getAlternateCount((char) (ch & 0xffff));
        for (int j = 0; j < alternatesCount; j++) {
            String name = getGlyphList().getAlternate((char) (ch & 0xffff), j);
            // A name counts only if the encoding gives it a nonzero code, so a name found only at
            // code 0 falls through to NOTDEF.
            if (getReverseMap().containsName(name) && getReverseMap().getCode(name) != 0) {
                return new GlyphName(name);
            }
        }

        return GlyphName.NOTDEF;
    }

    private Object reverseMapLock = new Object();

    public final CmapLookup getReverseMap() {
        if (this.reverseMap == null) {
            synchronized (this.reverseMapLock) {
                if (this.reverseMap == null) {
                    this.reverseMap = new CmapLookup();
                    for (int i = 0; i < 256; i++) {
                        // When a name sits at several codes, the first wins: a name at both 65 and
                        // 200 maps to 65.
                        if (getGlyphNames().getGlyphName(i) != null && !this.reverseMap.containsName(getGlyphNames().getGlyphName(i))) {
                            this.reverseMap.put(getGlyphNames().getGlyphName(i), i);
                        }
                    }
                }
            }
        }

        return this.reverseMap;
    }
}
