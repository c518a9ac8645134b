/*
 * Parses a fixed-layout 'head' table from a byte array and keeps it editable. The constructor
 * reads each field in order and checks the version, the magic number and that exactly the whole
 * array was used. Setters for the private fields write the new value into the underlying
 * TableWriter buffer at that field's offset and then update the cached copy, so the two stay in
 * step. The public fields can be changed, but doing so writes nothing back to the bytes.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;

public class HeadTable extends TableWriter
{
    /**
     * 8 bytes, the width of the created and modified timestamps.
     */
    public static final int LONG_SIZE = 8;

    public int version;

    public int fontRevision;

    public long magicNumber;

    public int unitsPerEm;

    public long created;

    public long modified;

    public int macStyle;

    public int lowestRecPPEM;

    public short fontDirectionHint;

    public short glyphDataFormat;

    /**
     * Byte offsets of each field within the table. The setters pass these same numbers as
     * literals.
     */
    private static final byte VERSION_OFFSET = 0;

    private static final byte FONT_REVISION_OFFSET = 4;

    private static final byte CHECKSUM_ADJUSTMENT_OFFSET = 8;

    private static final byte MAGIC_NUMBER_OFFSET = 12;

    private static final byte FLAGS_OFFSET = 16;

    private static final byte UNITS_PER_EM_OFFSET = 18;

    private static final byte CREATED_OFFSET = 20;

    private static final byte MODIFIED_OFFSET = 28;

    private static final byte X_MIN_OFFSET = 36;

    private static final byte Y_MIN_OFFSET = 38;

    private static final byte X_MAX_OFFSET = 40;

    private static final byte Y_MAX_OFFSET = 42;

    private static final byte MAC_STYLE_OFFSET = 44;

    private static final byte LOWEST_REC_PPEM_OFFSET = 46;

    private static final byte FONT_DIRECTION_HINT_OFFSET = 48;

    private static final byte INDEX_TO_LOC_FORMAT_OFFSET = 50;

    private static final byte GLYPH_DATA_FORMAT_OFFSET = 52;

    /**
     * 16 is 0x10, the bit that isAdvanceWidthAltered tests in flags.
     */
    private static final int ADVANCE_WIDTH_ALTERED_FLAG = 16;

    private long checksumAdjustment;

    private int flags;

    private short xMin;

    private short yMin;

    private short xMax;

    private short yMax;

    private short indexToLocFormat;

    public long getChecksumAdjustment ()
    {
        return this.checksumAdjustment;
    }

    /**
     * Writes the value at offset 8, then caches it.
     */
    public void setChecksumAdjustment (final long value)
    {
        this.writeLongValue (8, value);
        this.checksumAdjustment = value;
    }

    public int getFlags ()
    {
        return this.flags;
    }

    /**
     * Writes through writeIntPair at offset 16 before caching, so getFlags and the buffer agree.
     */
    public void setFlags (final int flags)
    {
        this.writeIntPair (16, flags);
        this.flags = flags;
    }

    public short getXMin ()
    {
        return this.xMin;
    }

    public void setXMin (final short value)
    {
        this.writeShortValue (36, value);
        this.xMin = value;
    }

    public short getYMin ()
    {
        return this.yMin;
    }

    public void setYMin (final short value)
    {
        this.writeShortValue (38, value);
        this.yMin = value;
    }

    public short getXMax ()
    {
        return this.xMax;
    }

    public short getYMax ()
    {
        return this.yMax;
    }

    public void setXMax (final short value)
    {
        this.writeShortValue (40, value);
        this.xMax = value;
    }

    public void setYMax (final short value)
    {
        this.writeShortValue (42, value);
        this.yMax = value;
    }

    public short getIndexToLocFormat ()
    {
        return this.indexToLocFormat;
    }

    public void setIndexToLocFormat (final short value)
    {
        this.writeShortValue (50, value);
        this.indexToLocFormat = value;
    }

    public boolean isAdvanceWidthAltered ()
    {
        // Only the low 16 bits are considered, and the result is true when bit 0x10 is set.
        return (this.getFlags () & 0xFFFF & 0x10) == 0x10;
    }

    public void setAdvanceWidthAltered (final boolean value)
    {
        if (value)
        {
            this.setFlags (this.getFlags () | 0x10);
        }
        else
        {
            // Clears bit 0x10 and also drops anything above 16 bits. For example, 0x001B becomes
            // 0x000B.
            this.setFlags (this.getFlags () & 0xFFFF & 0xFFFFFFEF);
        }
    }

    /**
     * Fields are read in table order, so the reader's position must line up with the offset
     * constants above.
     */
    public HeadTable (final byte[] a)
    {
        super ("head", a);
        final TableReader reader = new TableReader (a);
        this.version = reader.readInt32 ();
        // Only version 0x00010000 (65536) is accepted.
        if (this.version != 65536)
        {
            throw new ImageOutputException (StringHelper.format ("Version of 'head' table is incorrect: {0}, expected {1} for v1.0", this.version, 65536));
        }
        this.fontRevision = reader.readInt32 ();
        // The checksum adjustment is zeroed in both the buffer and the cached field, and the 4
        // stored bytes are skipped instead of being read.
        this.setChecksumAdjustment (0L);
        reader.seek (reader.getPosition () + 4);
        this.magicNumber = reader.readUInt32 ();
        // The magic number is compared as an unsigned 32-bit value.
        if ((this.magicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5L)
        {
            throw new ImageOutputException (StringHelper.format ("Magic number of 'head' table is incorrect: {0}, expected {1}", this.magicNumber, 0x5F0F3CF5));
        }
        this.flags = reader.readUInt16 ();
        this.unitsPerEm = reader.readUInt16 ();
        this.created = reader.readInt64 ();
        this.modified = reader.readInt64 ();
        this.xMin = reader.readInt16 ();
        this.yMin = reader.readInt16 ();
        this.xMax = reader.readInt16 ();
        this.yMax = reader.readInt16 ();
        this.macStyle = reader.readUInt16 ();
        this.lowestRecPPEM = reader.readUInt16 ();
        this.fontDirectionHint = reader.readInt16 ();
        this.indexToLocFormat = reader.readInt16 ();
        this.glyphDataFormat = reader.readInt16 ();
        // The last field ends at byte 54, so any array that is not exactly 54 bytes long is
        // rejected.
        if (Array.wrap (a).length () != reader.getPosition ())
        {
            throw new ImageOutputException ("Incorrect length of 'head' table");
        }
    }
}
