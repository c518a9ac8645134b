/*
 * Reads and writes the 16-byte body of a group record as four signed 32-bit values in the order
 * left, top, right, bottom. The setters fill the values before writing.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing group record (record type 0xF009): the coordinate system of a group's children
 * as left, top, right and bottom, 32 bits each.
 */
public class EscherSpgrRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF009;

    private int left;
    private int top;
    private int right;
    private int bottom;

    public EscherSpgrRecord()
    {
        super(RECORD_TYPE, (byte) 1);
    }

    public void setLeft(int value)
    {
        left = value;
    }

    public void setTop(int value)
    {
        top = value;
    }

    public void setRight(int value)
    {
        right = value;
    }

    public void setBottom(int value)
    {
        bottom = value;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        // The read order matches writeTo, so reading a body and writing it back gives the same 16
        // bytes.
        left = reader.readInt32();
        top = reader.readInt32();
        right = reader.readInt32();
        bottom = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(left);
        writer.writeInt32(top);
        writer.writeInt32(right);
        writer.writeInt32(bottom);
    }

    @Override
    public int getRecordSize()
    {
        // Four 32-bit values: 4 × 4 = 16 bytes, the count writeTo emits.
        return 16;
    }
}
