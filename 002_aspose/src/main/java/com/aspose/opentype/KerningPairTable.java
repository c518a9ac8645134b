package com.aspose.opentype;

import java.util.HashMap;

/**
 * Horizontal metrics of the glyphs of a TrueType font: advance widths from the 'hmtx' table, units
 * per em from 'head', and the kerning pairs of the 'kern' table (left glyph, right glyph,
 * adjustment in font units).
 */
public class KerningPairTable implements IGlyphMetrics
{
    private final FontTables tables;
    private final HashMap<Long, Short> pairs = new HashMap<Long, Short>();

    KerningPairTable(FontTables tables)
    {
        this.tables = tables;
    }

    /**
     * Adds a kerning pair; a later value for the same pair replaces the earlier one.
     */
    void addPair(ValueBase left, ValueBase right, short value)
    {
        pairs.put(Long.valueOf(key(indexOf(left), indexOf(right))), Short.valueOf(value));
    }

    private static long key(int left, int right)
    {
        return ((long) left << 32) | (right & 0xFFFFFFFFL);
    }

    /**
     * Gets the index of a glyph given by index or by name (through the 'post' table); an unknown
     * glyph gives 0 (.notdef).
     */
    private int indexOf(ValueBase glyph)
    {
        if (glyph instanceof IntValue)
        {
            return ((IntValue) glyph).getValue();
        }
        if (glyph instanceof GlyphName && tables.getPostTable() != null)
        {
            return tables.getPostTable().findGlyphIndex(((GlyphName) glyph).getName());
        }
        return 0;
    }

    /**
     * Gets the advance width of a glyph in font units. Glyphs past the last long metric take the
     * advance of the last one, as the 'hmtx' table defines; a font without 'hmtx' gives 0.
     */
    public double getAdvanceWidth(ValueBase glyph)
    {
        HmtxTable2 hmtx = tables.getHmtxTable();
        if (hmtx == null || hmtx.getMetrics() == null || hmtx.getMetrics().size() == 0)
        {
            return 0;
        }
        HmtxTable2.HmtxMetricList metrics = hmtx.getMetrics();
        int index = indexOf(glyph);
        if (index < 0 || index >= metrics.size())
        {
            index = metrics.size() - 1;
        }
        return metrics.get(index).advanceWidth & 0xFFFF;
    }

    /**
     * Gets the advance width of a glyph, as {@link #getAdvanceWidth}.
     */
    public double getAdvance(ValueBase glyph)
    {
        return getAdvanceWidth(glyph);
    }

    /**
     * Gets the number of font units per em of the 'head' table.
     */
    public long getUnitsPerEm()
    {
        return tables.getHeadTable() != null ? tables.getHeadTable().getUnitsPerEm() & 0xFFFFFFFFL : 0;
    }
}
