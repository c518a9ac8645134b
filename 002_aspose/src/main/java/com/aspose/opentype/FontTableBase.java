package com.aspose.opentype;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.internal.fonts.Config;

/**
 * Base of the sfnt tables of a {@link TrueTypeFont}. A table is either read from a font file (a
 * {@link ContextNode} with the table's offset, length and checksum from the table directory) or
 * made in memory for a font being built ("top level"). The fixed part of a table is read by
 * {@link #afterLoad} when the font is opened; the rest is read once, on first use, by
 * {@link #loadData} through {@link #ensureLoaded}. {@link #decodeTable} gives the bytes the table
 * is written with.
 */
public class FontTableBase
{
    private final boolean topLevel;
    private final ContextNode tableRecord;
    private final FontTables fontTables;
    private long offset;
    private long length;
    private long checksum;
    private final Object loadLock = new Object();
    private volatile boolean loaded;

    /**
     * Makes a table held in memory, for a font being built.
     */
    FontTableBase(FontTables tables, TrueTypeFont font)
    {
        this.topLevel = true;
        this.fontTables = tables;
        this.tableRecord = new ContextNode(null, font, tables);
    }

    /**
     * Makes a table read from a font file.
     *
     * @param record Where the table is read from.
     * @param offset Where the table starts in the file.
     * @param length The length of the table in bytes.
     * @param checksum The checksum of the table in the table directory.
     */
    FontTableBase(ContextNode record, long offset, long length, long checksum)
    {
        this.topLevel = false;
        this.tableRecord = record;
        this.fontTables = record.getTable();
        this.offset = offset;
        this.length = length;
        this.checksum = checksum;
    }

    /**
     * Gets whether the table was made in memory rather than read from a font file.
     */
    final boolean isTopLevel()
    {
        return topLevel;
    }

    /**
     * Gets where the table is read from and the font it belongs to.
     */
    ContextNode getTableRecord()
    {
        return tableRecord;
    }

    /**
     * Gets the table set the table belongs to.
     */
    FontTables getFontTables()
    {
        return fontTables;
    }

    /**
     * Gets where the table starts in its font file.
     */
    public final long getOffset()
    {
        return offset;
    }

    /**
     * Gets the length of the table in its font file.
     */
    public final long getLength()
    {
        return length;
    }

    /**
     * Gets the checksum the table directory gives for the table.
     */
    public final long getChecksum()
    {
        return checksum;
    }

    /**
     * Reads the fixed part of the table; called once when the font is opened. A table made in
     * memory has nothing to read.
     */
    final void load()
    {
        if (topLevel)
        {
            return;
        }
        BinaryReader reader = createReader();
        try
        {
            afterLoad(reader);
        }
        catch (EndOfStreamException e)
        {
            if (Config.getInstance().getErrorMode() != 1)
            {
                throw e;
            }
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Reads the rest of the table once, under a lock. In error mode 1 a truncated table is kept
     * with what could be read. A table made in memory gets a null reader.
     */
    final void ensureLoaded()
    {
        if (!loaded)
        {
            synchronized (loadLock)
            {
                if (!loaded)
                {
                    try
                    {
                        if (!topLevel)
                        {
                            BinaryReader reader = createReader();
                            try
                            {
                                loadData(reader);
                            }
                            finally
                            {
                                reader.dispose();
                            }
                        }
                        else
                        {
                            loadData(null);
                        }
                    }
                    catch (EndOfStreamException e)
                    {
                        if (Config.getInstance().getErrorMode() != 1)
                        {
                            throw e;
                        }
                    }
                    finally
                    {
                        loaded = true;
                    }
                }
            }
        }
    }

    private BinaryReader createReader()
    {
        return new BinaryReader(tableRecord.getGlyphSet());
    }

    /**
     * Reads the fixed part of the table.
     */
    void afterLoad(BinaryReader reader)
    {
    }

    /**
     * Reads the part of the table read on first use.
     */
    void loadData(BinaryReader reader)
    {
    }

    /**
     * Gives the bytes of the table as it is written (padded to four bytes), its length without the
     * padding and its checksum. This base copies the table from its font file.
     */
    void decodeTable(byte[][] data, long[] length, long[] checksum)
    {
        try
        {
            byte[] raw;
            if (topLevel)
            {
                raw = new byte[0];
            }
            else
            {
                BinaryReader reader = createReader();
                try
                {
                    reader.seek(getOffset() & 0xFFFFFFFFL);
                    raw = reader.readBytes((int) (getLength() & 0xFFFFFFFFL));
                }
                finally
                {
                    reader.dispose();
                }
            }
            ByteStream stream = new ByteStream();
            try
            {
                BinaryWriter writer = new BinaryWriter(stream, true);
                try
                {
                    writer.writeBytes(raw);
                    finishDecode(writer, stream, data, length, checksum);
                }
                finally
                {
                    writer.dispose();
                }
            }
            finally
            {
                stream.dispose();
            }
        }
        catch (EndOfStreamException e)
        {
            if (Config.getInstance().getErrorMode() != 1)
            {
                throw e;
            }
            data[0] = new byte[0];
            length[0] = 0;
            checksum[0] = computeChecksum(data[0]);
        }
    }

    /**
     * Gives the bytes of the table, as {@link #decodeTable}.
     */
    void readRawData(byte[][] data, long[] length, long[] checksum)
    {
        decodeTable(data, length, checksum);
    }

    /**
     * Ends the bytes written to stream: the length is what was written, then the data is padded
     * to a four-byte boundary and its checksum taken.
     */
    final void finishDecode(BinaryWriter writer, ByteStream stream, byte[][] data, long[] length,
        long[] checksum)
    {
        length[0] = writer.getPosition() & 0xFFFFFFFFL;
        while (writer.getPosition() % 4 != 0)
        {
            writer.writeByte((byte) 0);
        }
        data[0] = stream.toByteArray();
        checksum[0] = computeChecksum(data[0]);
    }

    /**
     * Sums the data as big-endian unsigned 32-bit words (the table checksum of the sfnt format);
     * trailing bytes beyond a multiple of four are left out. The sum wraps to 32 bits.
     */
    static long computeChecksum(byte[] data)
    {
        long sum = 0;
        int words = data.length / 4;
        int pos = 0;
        for (int i = 0; i < words; i++)
        {
            long word = ((data[pos] & 0xFFL) << 24) | ((data[pos + 1] & 0xFFL) << 16)
                | ((data[pos + 2] & 0xFFL) << 8) | (data[pos + 3] & 0xFFL);
            sum = (sum + word) & 0xFFFFFFFFL;
            pos += 4;
        }
        return sum;
    }
}
