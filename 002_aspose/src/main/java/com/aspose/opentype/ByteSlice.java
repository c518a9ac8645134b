/*
 * Describes a region of a byte array by a start offset and an inclusive end index, and hands back
 * the same array it was given, not a copy.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayUtil;

class ByteSlice
{
    public ByteSlice(byte[] data)
    {
        m_data = data;
        m_offset = 0;
        // The end index is inclusive, so a 10-byte array gives 9 and an empty array gives -1.
        m_end = ArrayUtil.wrap(data).getLength() - 1;
    }

    public ByteSlice(byte[] data, int offset, int end)
    {
        m_data = data;
        m_offset = offset;
        m_end = end;
    }

    private byte[] m_data;
    private int m_offset;
    private int m_end;

    public byte byteAt(int offset)
    {
        // The index is taken into the whole array, not counted from m_offset.
        return m_data[offset];
    }

    public byte[] getData()
    {
        return m_data;
    }
    public int getOffset()
    {
        return m_offset;
    }
    public int getEnd()
    {
        return m_end;
    }
}
