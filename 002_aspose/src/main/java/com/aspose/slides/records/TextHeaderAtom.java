package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The header of a text block (type 0x0F9F): the text type, which says what the text is for
 * (0 title, 1 body, 2 notes, 4 other, 5 centre body, 6 centre title, 7 half body, 8 quarter body).
 */
public class TextHeaderAtom extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0F9F;

    private int textType = 4;

    public TextHeaderAtom(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public int getTextType()
    {
        return textType;
    }

    public void setTextType(int value)
    {
        textType = value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        textType = reader.readInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(textType);
    }

    @Override
    public int getSize()
    {
        return 4;
    }
}
