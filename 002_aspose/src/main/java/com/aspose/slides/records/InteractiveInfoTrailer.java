package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The text range an interactive action (such as a hyperlink) applies to (type 0x0FDF); it follows
 * the interactive information container of that action in a text block: the first character and
 * the character after the last one.
 */
public class InteractiveInfoTrailer extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FDF;

    private int begin;
    private int end;

    public InteractiveInfoTrailer(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public int getBegin()
    {
        return begin;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int value)
    {
        end = value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        begin = reader.readInt32();
        end = reader.readInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(begin);
        writer.writeInt32(end);
    }

    @Override
    public int getSize()
    {
        return 8;
    }
}
