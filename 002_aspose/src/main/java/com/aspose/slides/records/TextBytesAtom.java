package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The text of a text block in the compact form (type 0x0FA8): one byte per character, the low
 * byte of its UTF-16 code, so it can only hold characters up to U+00FF.
 */
public class TextBytesAtom extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FA8;

    private String text = "";

    public TextBytesAtom(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }

    public String getText()
    {
        return text;
    }

    /**
     * Characters above U+00FF cannot be stored in this form and are refused.
     */
    public void setText(String value)
    {
        String s = value == null ? "" : value;
        for (int i = 0; i < s.length(); i++)
        {
            if (s.charAt(i) > 0xFF)
            {
                throw new com.aspose.slides.runtime.system.ArgumentException("The text holds a character that does not fit in one byte.", "value");
            }
        }
        text = s;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        byte[] bytes = reader.readBytes(getHeader().getLength());
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        text = new String(chars);
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        for (int i = 0; i < text.length(); i++)
        {
            writer.writeByte((byte) text.charAt(i));
        }
    }

    @Override
    public int getSize()
    {
        return text.length();
    }
}
