package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The default special information atom of the document text information (record type
 * 0x0FA9): a text special information exception (spelling state, languages) that applies where
 * nothing else gives a value.
 */
public class TextSIRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FA9;

    private TextSIProperties properties = new TextSIProperties();

    public TextSIRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    /**
     * The defaults: the text is marked clean for spelling and no language is given, so the
     * languages of the document apply.
     */
    public void setDefaults()
    {
        properties = new TextSIProperties();
        properties.setErrorFlags(new ErrorFlags(false, true, false));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        properties = new TextSIProperties();
        properties.readFields(reader);
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        properties.writeFields(writer);
    }

    @Override
    public int getRecordSize()
    {
        return properties.getSize();
    }
}
