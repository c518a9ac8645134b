/*
 * Serves a Type1Font's data as FontSource streams: the shape's bytes as the glyph set, and each
 * glyph's IndexedRecord data on request. Per-glyph streams are created lazily and cached in
 * sources.
 */
package com.aspose.opentype;
import com.aspose.slides.internal.fonts.ByteArrayStream;

import com.aspose.slides.Collections.Hashtable;

class Type1Node extends ContextNode
{
    private Type1Font font;
    private FontSource shapeSource;
    private Hashtable sources;
    /// <summary>
    /// Type1 entries indexed by glyph index.
    /// </summary>
    private Hashtable entriesByIndex = null;

    /**
     * Creates a node for a Type1 font.
     *
     * @param font   Type1Font
     * @param parent parent TrueTypeFont
     * @param tables font tables
     */
    public Type1Node(Type1Font font, TrueTypeFont parent, FontTables tables)
    {
        super(null, parent, tables);
        this.font = font;
        // The font's shape must be a ShapeWithBytes, or this cast throws ClassCastException.
        shapeSource = new ByteArrayStream(((Type1Font.ShapeWithBytes)font.getShape()).getBytes());
        sources = new Hashtable(font.getEntriesByIndex().size());
        // Shares the font's table, so records added to the font later are found too.
        entriesByIndex = font.getEntriesByIndex();
    }

    @Override
    public FontSource getGlyphSet()
    {
        return shapeSource;
    }

    @Override
    public FontSource getGlyphSource(int glyph)
    {
        FontSource source = (FontSource)sources.get_Item(glyph);
        if (source == null)
        {
            if (entriesByIndex.containsKey(glyph))
            {
                source = new ByteArrayStream(((Type1Font.IndexedRecord)entriesByIndex.get_Item(glyph)).getData());
                sources.set_Item(glyph, source);
            }
            else
            {
                // Missing glyphs return null and are not cached, so each later call looks them up
                // again.
                source = null;
            }
        }
        return source;
    }
}
