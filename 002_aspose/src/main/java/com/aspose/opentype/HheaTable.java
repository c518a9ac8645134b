/*
 * Parses a fixed-layout 'hhea' table from bytes and keeps it editable. The constructor reads each
 * field in order, checks the version, and requires that the array length equals the bytes read.
 * Setters for the private metrics write into the TableWriter buffer at that field's offset and
 * then update the cached value. The public fields are read-only copies in effect, since changing
 * them does not touch the bytes.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;

public class HheaTable extends TableWriter
{
    public int version;

    public short lineGap;

    public short caretSlopeRise;

    public short caretSlopeRun;

    public short caretOffset;

    public short metricDataFormat;

    /**
     * Read as unsigned 16-bit, so the range is 0..65535. HmtxTable's constructor requires a
     * positive count.
     */
    public int numberOfHMetrics;

    /**
     * Byte offsets of the fields. The setters pass the same numbers as literals.
     */
    private static final byte VERSION_OFFSET = 0;

    private static final byte ASCENDER_OFFSET = 4;

    private static final byte DESCENDER_OFFSET = 6;

    private static final byte LINE_GAP_OFFSET = 8;

    private static final byte ADVANCE_WIDTH_MAX_OFFSET = 10;

    private static final byte MIN_LSB_OFFSET = 12;

    private static final byte MIN_RSB_OFFSET = 14;

    private static final byte X_MAX_EXTENT_OFFSET = 16;

    private static final byte CARET_SLOPE_RISE_OFFSET = 18;

    private static final byte CARET_SLOPE_RUN_OFFSET = 20;

    private static final byte CARET_OFFSET_OFFSET = 22;

    private static final byte METRIC_DATA_FORMAT_OFFSET = 32;

    private static final byte NUMBER_OF_HMETRICS_OFFSET = 34;

    private short ascender;

    private short descender;

    private int advanceWidthMax;

    private short minLeftSideBearing;

    private short minRightSideBearing;

    private short xMaxExtent;

    public short getAscender ()
    {
        return this.ascender;
    }

    /**
     * Writes 2 bytes at offset 4, then caches the value.
     */
    public void setAscender (final short value)
    {
        this.writeShortValue (4, value);
        this.ascender = value;
    }

    public short getDescender ()
    {
        return this.descender;
    }

    public void setDescender (final short value)
    {
        this.writeShortValue (6, value);
        this.descender = value;
    }

    public int getAdvanceWidthMax ()
    {
        return this.advanceWidthMax;
    }

    /**
     * Writes through writeIntPair at offset 10 before caching, because this field is held as
     * unsigned.
     */
    public void setAdvanceWidthMax (final int value)
    {
        this.writeIntPair (10, value);
        this.advanceWidthMax = value;
    }

    public short getMinLeftSideBearing ()
    {
        return this.minLeftSideBearing;
    }

    public void setMinLeftSideBearing (final short value)
    {
        this.writeShortValue (12, value);
        this.minLeftSideBearing = value;
    }

    public short getMinRightSideBearing ()
    {
        return this.minRightSideBearing;
    }

    public void setMinRightSideBearing (final short value)
    {
        this.writeShortValue (14, value);
        this.minRightSideBearing = value;
    }

    public short getXMaxExtent ()
    {
        return this.xMaxExtent;
    }

    public void setXMaxExtent (final short value)
    {
        this.writeShortValue (16, value);
        this.xMaxExtent = value;
    }

    public HheaTable (final byte[] a)
    {
        super ("hhea", a);
        final TableReader reader = new TableReader (a);
        // Only version 0x00010000 (65536) is accepted.
        this.version = reader.readInt32 ();
        if (this.version != 65536)
        {
            throw new ImageOutputException (StringHelper.format ("Version of 'hhea' table is incorrect: {0}, expected {1} for v1.0", this.version, 65536));
        }
        this.ascender = reader.readInt16 ();
        this.descender = reader.readInt16 ();
        this.lineGap = reader.readInt16 ();
        this.advanceWidthMax = reader.readUInt16 ();
        this.minLeftSideBearing = reader.readInt16 ();
        this.minRightSideBearing = reader.readInt16 ();
        this.xMaxExtent = reader.readInt16 ();
        this.caretSlopeRise = reader.readInt16 ();
        this.caretSlopeRun = reader.readInt16 ();
        this.caretOffset = reader.readInt16 ();
        // Four 16-bit values at offsets 24 to 31 are read and discarded so that the reader reaches
        // offset 32.
        for (int i = 0; i < 4; ++i)
        {
            reader.readInt16 ();
        }
        this.metricDataFormat = reader.readInt16 ();
        this.numberOfHMetrics = reader.readUInt16 ();
        // The last field ends at byte 36, so any array that is not exactly 36 bytes long is
        // rejected.
        if (Array.wrap (a).length () != reader.getPosition ())
        {
            throw new ImageOutputException ("Incorrect length of 'hhea' table");
        }
    }
}
