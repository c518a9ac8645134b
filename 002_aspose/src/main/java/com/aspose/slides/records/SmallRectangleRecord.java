package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Client anchor of a shape on a slide (record type 0xF010): the shape bounds in master units as
 * top, left, right and bottom. An 8-byte body holds them as 16-bit values, a 16-byte body as
 * 32-bit values; the record is written back in the size it was read in (8 bytes when new).
 */
public class SmallRectangleRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF010;

    private int top;
    private int left;
    private int right;
    private int bottom;
    private boolean large;

    public SmallRectangleRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    public int getX()
    {
        return left;
    }

    /**
     * Moves the left edge and keeps the width.
     */
    public void setX(int value)
    {
        right += value - left;
        left = value;
    }

    public int getY()
    {
        return top;
    }

    /**
     * Moves the top edge and keeps the height.
     */
    public void setY(int value)
    {
        bottom += value - top;
        top = value;
    }

    public void setWidth(int value)
    {
        right = left + value;
    }

    public void setHeight(int value)
    {
        bottom = top + value;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        large = getHeader().getLength() >= 16;
        if (large)
        {
            top = reader.readInt32();
            left = reader.readInt32();
            right = reader.readInt32();
            bottom = reader.readInt32();
        }
        else
        {
            top = reader.readInt16();
            left = reader.readInt16();
            right = reader.readInt16();
            bottom = reader.readInt16();
        }
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        if (large)
        {
            writer.writeInt32(top);
            writer.writeInt32(left);
            writer.writeInt32(right);
            writer.writeInt32(bottom);
        }
        else
        {
            writer.writeInt16((short) top);
            writer.writeInt16((short) left);
            writer.writeInt16((short) right);
            writer.writeInt16((short) bottom);
        }
    }

    @Override
    public int getRecordSize()
    {
        return large ? 16 : 8;
    }
}
