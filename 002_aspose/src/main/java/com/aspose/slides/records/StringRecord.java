/*
 * Stores text as a record body of type 4026, sized at two bytes per character and encoded with
 * UnicodeEncoding. The constructor's type argument sets the header instance. readFields takes its
 * byte count from the header length, and getRecordSize reports twice the text length, so a
 * 5-character string gives 10 bytes.
 */
package com.aspose.slides.records;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;

public class StringRecord extends EscherRecord
{
    static final int RECORD_TYPE = 4026;

    private String text;

    public StringRecord()
    {
        this.getHeader().setType(4026);
    }

    public StringRecord(String text, short type)
    {
        if (text == null)
            throw new ArgumentNullException();

        this.getHeader().setType(4026);
        this.text = text;
        this.getHeader().setInstance(type);
    }

    @Override
    protected void readFields(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        // Starting from an empty string means text is not left null when the decoder returns no
        // characters.
        text = "";
        int len = getHeader().getLength();
        char[] arr = new UnicodeEncoding().getChars(reader.readBytes(len));
        if (arr != null)
            this.text = StringHelper.fromChars(arr);
    }

    @Override
    public void writeFields(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        writer.writeBytes(new UnicodeEncoding().getBytes(StringHelper.toCharArray(text)));
    }

    @Override
    public int getRecordSize()
    {
        return text.length() * 2;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String value)
    {
        this.text = value;
    }
}
