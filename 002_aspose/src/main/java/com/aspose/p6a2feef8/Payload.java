/*
 * Carries content either as bytes with an encoding or as a FontSource stream, plus a name that can
 * only be set after construction.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class Payload
{
    private byte[] data;
    private EncodingHolder encoding;
    private FontSource stream;
    private String name;

    public Payload(byte[] data)
    {
        // Byte content without an explicit encoding gets EncodingHolder.getDefault().
        this(data, EncodingHolder.getDefault());
        this.data = data;
    }

    public Payload(byte[] data, EncodingHolder encoding)
    {
        this.data = data;
        this.encoding = encoding;
    }

    public Payload(FontSource stream)
    {
        // Stream payloads keep data null, and encoding stays null unless setEncoding is called.
        this.stream = stream;
    }

    public byte[] getData()
    {
        return data;
    }

    public FontSource getStream()
    {
        return stream;
    }

    public void setStream(FontSource stream)
    {
        this.stream = stream;
    }

    public EncodingHolder getEncoding()
    {
        return encoding;
    }

    public void setEncoding(EncodingHolder encoding)
    {
        this.encoding = encoding;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
