package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing child anchor (record type 0xF00F): the bounds of a shape inside its group,
 * as left, top, right and bottom, 32 bits each.
 */
public class RectangleRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF00F;

    private int left;
    private int top;
    private int right;
    private int bottom;

    public RectangleRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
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
        return 16;
    }
}
