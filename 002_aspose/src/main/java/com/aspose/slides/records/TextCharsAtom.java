package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The text of a text block as UTF-16 (type 0x0FA0): two little-endian bytes per character, no
 * terminator; paragraphs are separated by a carriage return.
 */
public class TextCharsAtom extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FA0;

    private String text = "";

    public TextCharsAtom(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public String getText()
    {
        return text;
    }

    /**
     * A null text is kept as the empty text.
     */
    public void setText(String value)
    {
        text = value == null ? "" : value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        int count = getHeader().getLength() / 2;
        char[] chars = new char[count];
        for (int i = 0; i < count; i++)
        {
            chars[i] = (char) reader.readUInt16();
        }
        text = new String(chars);
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        for (int i = 0; i < text.length(); i++)
        {
            writer.writeUInt16(text.charAt(i));
        }
    }

    @Override
    public int getSize()
    {
        return text.length() * 2;
    }
}
