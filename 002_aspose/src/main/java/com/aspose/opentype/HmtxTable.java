/*
 * Reads a table of per-glyph advance width and left side bearing pairs, then answers lookups by
 * glyph index. An index past the stored pairs gets the values of the last pair.
 */
package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;

public class HmtxTable extends TableWriter
{
    public int numberOfMetrics;

    private int[] advanceWidths;

    private short[] leftSideBearings;

    public HmtxTable (final int numberOfMetrics, final byte[] a)
    {
        super ("hmtx", a);
        // A zero or negative count is rejected, because the lookups need at least one entry to
        // fall back on.
        if (numberOfMetrics <= 0)
        {
            throw new ArgumentException ("Number of metrics in 'htmx' table must be more than zero");
        }
        final TableReader reader = new TableReader (a);
        this.numberOfMetrics = numberOfMetrics;
        this.advanceWidths = new int[numberOfMetrics];
        this.leftSideBearings = new short[numberOfMetrics];
        // Reads numberOfMetrics four-byte pairs: an unsigned advance width, then a signed bearing.
        for (int i = 0; i < numberOfMetrics; ++i)
        {
            this.advanceWidths[i] = reader.readUInt16 ();
            this.leftSideBearings[i] = reader.readInt16 ();
        }
    }

    /**
     * For example, with 3 metrics an index of 7 returns advanceWidths[2]. HdmxDecoder.decodeHdmx
     * calls this for every glyph and depends on that fallback. A negative index throws.
     */
    public int getAdvanceWidth (final int index)
    {
        if (index < this.numberOfMetrics)
        {
            return this.advanceWidths[index];
        }
        return this.advanceWidths[this.numberOfMetrics - 1];
    }

    public short getLeftSideBearing (final int index)
    {
        if (index < this.numberOfMetrics)
        {
            return this.leftSideBearings[index];
        }
        return this.leftSideBearings[this.numberOfMetrics - 1];
    }
}
