/*
 * Holds one font table of fifteen numeric fields: a 4-byte float version followed by fourteen
 * unsigned 16-bit values, 32 bytes in all. One constructor fills fixed defaults for a new table,
 * and the other takes a file location and leaves every field at zero until readBody fills them.
 * readBody and the compressed branch of serialize read and write the fields in the same order, so
 * the two must change together.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

public class MaxProfileTable extends TableBase
{
    private float version;
    private int ascender;
    private int capacity;
    private int cacheSize;
    private int maxGlyphs;
    private int maxContours;
    private int depth;
    private int stepSize;
    private int maxSize;
    private int minSize;
    private int limit;
    private int pageSize;
    private int maxBytes;
    private int maxCount;
    private int timeout;

    public MaxProfileTable(FontContext3 context, TrueTypeFont ownerTrueTypeFont)
    {
        super(context, ownerTrueTypeFont);

        // These are the defaults for a table built from a context rather than read; ascender is
        // not set here and stays 0.
        version = 1f;

        depth = 2;
        cacheSize = 1024;
        capacity = 0x1000;
        minSize = 255;
        limit = 255;
        maxBytes = 0x2000;
        stepSize = 16;
        pageSize = 4096;
        maxSize = 255;
        maxGlyphs = 255;
        maxContours = 255;
        maxCount = 255;
        timeout = 30;
    }

    public MaxProfileTable(FontFile2 fontFile2, long offset, long length, long checksum)
    {
        // version stays 0f and the counts stay 0 here, since only readBody assigns them.
        super(fontFile2, offset, length, checksum);
    }

    public final int getAscender()
    {
        return ascender;
    }

    /**
     * The setters take any int, while readBody only yields 0..65535 because each value is read as
     * UInt16.
     */
    public final void setAscender(int ascender)
    {
        this.ascender = ascender;
    }

    public final int getStepSize()
    {
        return stepSize;
    }

    public final void setStepSize(int stepSize)
    {
        this.stepSize = stepSize;
    }

    public final int getMaxSize()
    {
        return maxSize;
    }

    public final void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }

    public final int getMinSize()
    {
        return minSize;
    }

    public final void setMinSize(int minSize)
    {
        this.minSize = minSize;
    }

    public final int getLimit()
    {
        return limit;
    }

    public final void setLimit(int limit)
    {
        this.limit = limit;
    }

    public final int getPageSize()
    {
        return pageSize;
    }

    public final void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public final int getMaxBytes()
    {
        return maxBytes;
    }

    public final void setMaxBytes(int maxBytes)
    {
        this.maxBytes = maxBytes;
    }

    @Override
    public void readBody(BinaryReader reader)
    {
        //set initial position
        reader.seek(getLength() & 0xFFFFFFFFL);

        // The field order here fixes the byte layout: the float is at bytes 0-3, ascender at 4-5,
        // and so on up to timeout at 30-31.
        version = reader.readSingle();
        ascender = reader.readUInt16();
        capacity = reader.readUInt16();
        cacheSize = reader.readUInt16();
        maxGlyphs = reader.readUInt16();
        maxContours = reader.readUInt16();
        depth = reader.readUInt16();
        stepSize = reader.readUInt16();
        maxSize = reader.readUInt16();
        minSize = reader.readUInt16();
        limit = reader.readUInt16();
        pageSize = reader.readUInt16();
        maxBytes = reader.readUInt16();
        maxCount = reader.readUInt16();
        timeout = reader.readUInt16();

        // The base readBody runs after the fields, with the reader positioned just past the 32
        // bytes.
        super.readBody(reader);
    }

    @Override
    public void serialize(byte[][] buffers, long[] offsets, long[] sizes)
    {
        // Only a compressed table is rebuilt from the fields; otherwise the base class serializes
        // it.
        if (this.isCompressedFlag())
        {
            MemoryStream deflateMemory = new MemoryStream();
            try
            {
                BinaryWriter compressedWriter = new BinaryWriter(deflateMemory, true);
                try
                {
                    compressedWriter.writeSingle(version);
                    compressedWriter.writeUInt16(ascender);
                    compressedWriter.writeUInt16(capacity);
                    compressedWriter.writeUInt16(cacheSize);
                    compressedWriter.writeUInt16(maxGlyphs);
                    compressedWriter.writeUInt16(maxContours);
                    compressedWriter.writeUInt16(depth);
                    compressedWriter.writeUInt16(stepSize);
                    compressedWriter.writeUInt16(maxSize);
                    compressedWriter.writeUInt16(minSize);
                    compressedWriter.writeUInt16(limit);
                    compressedWriter.writeUInt16(pageSize);
                    compressedWriter.writeUInt16(maxBytes);
                    compressedWriter.writeUInt16(maxCount);
                    compressedWriter.writeUInt16(timeout);

                    // finishSerialize receives both the writer and its backing stream while they
                    // are still open; the finally blocks then dispose the writer before the
                    // stream.
                    finishSerialize(compressedWriter, deflateMemory, buffers, offsets, sizes);
                }
                finally
                {
                    if (compressedWriter != null)
                        compressedWriter.dispose();
                }
            }
            finally
            {
                if (deflateMemory != null)
                    deflateMemory.dispose();
            }
        }
        else
        {
            super.serialize(buffers, offsets, sizes);
        }
    }
}
