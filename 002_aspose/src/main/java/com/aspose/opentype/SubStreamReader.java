/*
 * Reads big-endian values and byte blocks from a FontSource stream, with seek offsets relative to
 * a base offset. Single-value reads that run out of data throw EndOfStreamException, while
 * readBytes returns a shorter array instead. dispose closes the shared stream only when the owner
 * is cacheable.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.EndOfStreamException;

class SubStreamReader implements IDisposable
{
    private com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream;
    private FontSource owner;
    private long baseOffset;

    public SubStreamReader(FontSource owner, long baseOffset)
    {
        this.stream = owner.getFontStream();
        this.owner = owner;
        this.baseOffset = baseOffset;
        // Positions the stream at the base offset, so reading starts there.
        seek(0);
    }

    public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getStream()
    {
        return this.stream;
    }

    /**
     * Position and length are absolute stream values, unlike the offsets seek takes.
     */
    public long getPosition()
    {
        return this.stream.getPosition();
    }

    public long getLength()
    {
        return this.stream.getLength();
    }

    public boolean isAtEnd()
    {
        return getPosition() > getLength() - 1;
    }

    // Offsets are relative to the base offset given at construction.
    public void seek(long offset)
    {
        stream.seek(offset + baseOffset, 0);
    }

    public byte readUInt8()
    {
        int value = stream.readByte();
        // A result of -1 means end of stream.
        if (value == -1) throw new EndOfStreamException();
        return (byte)value;
    }

    public int readUInt16()
    {
        byte[] data = new byte[2];
        int offset = 0;
        int bytesRead = stream.read(data, offset, 2);
        // A short read of one byte also throws. Both 16-bit readers decode the high byte first, so
        // 0x01 0x02 gives 258.
        if (bytesRead == 0 || bytesRead < 2)
        {
            throw new EndOfStreamException();
        }
        return ((data[0]& (0xFF)) << 8) +  (data[1]& (0xFF));
    }

    public int readBigEndianUInt16()
    {
        byte[] data = new byte[2];
        int offset = 0;
        int bytesRead = stream.read(data, offset, 2);
        if (bytesRead == 0 || bytesRead < 2)
        {
            throw new EndOfStreamException();
        }
        return ((data[0]& (0xFF)) << 8) +  (data[1]& (0xFF));
    }

    public byte readRawByte()
    {
        int value = stream.readByte();
        if (value == -1) throw new EndOfStreamException();
        return (byte)value;
    }

    /**
     * size bytes are combined high byte first into an int. A size above 4 shifts the earliest
     * bytes out of the result.
     */
    public int readBigEndianInt(int size)
    {
        int result = 0;
        while (size-- > 0)
            result = (result << 8) | (readUInt8( ) & 0xFF);

        return result;
    }

    public byte[] readBytes(int size)
    {
        // A negative size throws. A size past the end is clamped to the bytes left, so asking for
        // 10 with 4 left reads 4.
        if (size < 0)
        {
            throw new EndOfStreamException();
        }
        long remaining = getLength() - getPosition();
        if (remaining < size)
        {
            size = (int)Math.max(remaining, 0);
        }
        byte[] bytes = new byte[size];

        int bytesRead = getStream().read(bytes, 0, size);

        // A short read from the stream is trimmed to the bytes actually read.
        if (bytesRead != size)
        {
            byte[] answer = new byte[bytesRead];
            ArrayBase.copyArray(ArrayBase.wrap(bytes), ArrayBase.wrap(answer), bytesRead);
            return answer;
        }
        return bytes;
    }

    @Override
    public void dispose()
    {
        // The stream belongs to the owner, so it is closed only when the owner is cacheable.
        if (owner.isCacheable())
        {
            stream.close();
        }
    }
}
