/*
 * Thin big-endian writer over a FontSource stream. dispose closes the stream only when
 * closeOnDispose is set, which the one-argument constructor does.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

class StreamWriter implements IDisposable
{
    private com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream;
    private boolean closeOnDispose;

    public StreamWriter(com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream)
    {
        this(stream, true);
    }

    public StreamWriter(com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream, boolean closeOnDispose)
    {
        this.stream = stream;
        this.closeOnDispose = closeOnDispose;
    }

    public long getPosition()
    {
        return stream.getPosition();
    }

    public long getLength()
    {
        return stream.getLength();
    }

    public boolean isAtEnd()
    {
        // True once the position is past the last byte. An empty stream reports true at position
        // 0.
        return getPosition() > getLength() - 1;
    }

    public void seek(long pos)
    {
        stream.seek(pos, 0);
    }

    public void writeByte(byte val)
    {
        stream.writeByte(val);
    }

    public void writeUInt16(int val)
    {
        // The high byte is written first, so 0x1234 writes 0x12 then 0x34. Bits above 16 are
        // dropped.
        stream.writeByte((byte)((val & 0xFFFF) >> 8));
        stream.writeByte((byte)(val & 0xFFFF));
    }

    public void writeShort(int val)
    {
        // Identical to writeUInt16: the low 16 bits are written high byte first.
        stream.writeByte((byte)((val & 0xFFFF) >> 8));
        stream.writeByte((byte)(val & 0xFFFF));
    }

    public void writeRawByte(byte val)
    {
        stream.writeByte(val);
    }

    // Writes the lowest 'size' bytes of val, most significant first.
    public void writeUnsigned(int size, int val)
    {
        // For example, size 3 with val 0x0A0B0C writes 0x0A, 0x0B, 0x0C. Bytes of val above size
        // are not written.
        while (size-- > 0)
            stream.writeByte( (byte)(val >> (8 * size)) );

    }

    public void writeBytes(byte[] bytes)
    {
        stream.write(bytes, 0, ArrayBase.wrap(bytes).getLength());
    }

    @Override
    public void dispose()
    {
        if (closeOnDispose) stream.close();
    }
}
