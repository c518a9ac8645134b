package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Base of the meta character atoms of a text block (slide number, date, header, footer fields):
 * the body starts with the 32-bit character position of the field in the text. The plain atoms
 * hold only that position; subclasses add their own fields after it.
 */
public class RecordBase extends ParentRecord
{
    private int position;

    public RecordBase(TextBlock parent)
    {
        super(parent);
    }

    /**
     * Makes a plain meta character atom of the given type (such as 0x0FD8 for a slide number).
     */
    public RecordBase(TextBlock parent, int recordType)
    {
        super(parent);
        getHeader().setRecordType(recordType);
    }

    /**
     * The character position of the field in the text.
     */
    public int getRecordHeader()
    {
        return position;
    }

    public void setRecordLength(int value)
    {
        position = value;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        readRecords(reader);
    }

    /**
     * Body reader of the meta character atoms; the default reads the fields.
     */
    protected void readRecords(BinaryReader reader)
    {
        readFields(reader);
    }

    /**
     * The plain atom body: the 32-bit position.
     */
    @Override
    protected void readFields(BinaryReader reader)
    {
        position = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writeRecords(writer);
    }

    public void writeRecords(CipherOutputStream writer)
    {
        writeFields(writer);
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(position);
    }

    @Override
    public int getSize()
    {
        return 4;
    }
}
