/*
 * Measures single characters of a FontFace: a TableReader maps each character to a glyph index and
 * supplies the loaded glyphs, whose bounding boxes are scaled from font units to the requested
 * size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.Glyph;
import com.aspose.slides.internal.fontcache2.TableReader;

class GlyphMeasurer {
    Dictionary<Integer, Glyph> glyphs;
    private TableReader mapper;
    private FontFace font;

    public GlyphMeasurer(FontFace drawingFont) {
        font = drawingFont;
        mapper = new TableReader(font, false);
    }

    /**
     * Calls findTable for each character and discards the returned indices.
     */
    public final void addText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            mapper.findTable(ch);
        }
    }

    public final Glyph getGlyph(char ch) {
        int index = mapper.findTable(ch);
        {
            // The glyph map is fetched again from the reader on each call.
            glyphs = mapper.getTables();
        }
        return glyphs.get_Item(index);
    }

    public final ShapeContext measureChar(char ch, float fontSize) {
        Glyph glyph = getGlyph(ch);
        // Extents are scaled by fontSize over units per em, and the height adds a tenth of
        // fontSize; e.g. a box 1000 units wide at 2048 units per em and size 20 gives about 9.77.
        return (new ShapeContext((glyph.getMaxX() - glyph.getMinX()) * fontSize / font.getUnitsPerEm(), (glyph.getMaxY() - glyph.getMinY()) * fontSize / font.getUnitsPerEm() + fontSize / 10.0f));
    }
}
