/*
 * A fixed 12-byte record of type 1024 with header version 2. It holds an unsigned 32-bit position,
 * an int flag and an int size, read and written in that order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class PlotRecord extends EscherRecord
{
    static final int BLOCK_SIZE = 1024;

    private long position;
    private int flag;
    private int size;

    PlotRecord()
    {
        // A new record starts with size 2 until readFields overwrites it.
        this.size = 2;
        this.getHeader().setVersion((byte)2);
        this.getHeader().setType(TypeConverter.convertInt(1024, 9));
    }

    @Override
    protected void readFields(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        this.position = reader.readUInt32();
        this.flag = reader.readInt32();
        this.size = reader.readInt32();
    }

    @Override
    public void writeFields(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        writer.writeUInt32(this.position);
        writer.writeInt32(this.flag);
        writer.writeInt32(this.size);
    }

    @Override
    public int getRecordSize()
    {
        // 12 is three 4-byte fields; keep this in step with readFields and writeFields.
        return 12;
    }

    public long getPosition()
    {
        return position;
    }

    public void setPosition(long position)
    {
        this.position = position;
    }

    public boolean isFlag()
    {
        // Only the stored value 1 counts as set. Any other value read from a file, such as 2,
        // returns false.
        return flag==1;
    }

    public void setFlag(boolean value)
    {
        this.flag = value?1:0;
    }

}
