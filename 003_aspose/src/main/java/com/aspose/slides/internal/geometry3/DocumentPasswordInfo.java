package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.conversion.ValueType;

/**
 * A 24-bit RGB color as a mutable struct: the palette entry of the GIF quantizers. The channels
 * are bytes (read them masked with 0xFF); copy and copyTo give independent values.
 */
public class DocumentPasswordInfo extends ValueType<DocumentPasswordInfo>
{
    public byte red;
    public byte green;
    public byte blue;

    public DocumentPasswordInfo()
    {
    }

    public DocumentPasswordInfo(byte red, byte green, byte blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void copyTo(DocumentPasswordInfo target)
    {
        target.red = red;
        target.green = green;
        target.blue = blue;
    }

    public DocumentPasswordInfo copy()
    {
        DocumentPasswordInfo result = new DocumentPasswordInfo();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof DocumentPasswordInfo))
        {
            return false;
        }
        DocumentPasswordInfo other = (DocumentPasswordInfo) obj;
        return other.red == red && other.green == green && other.blue == blue;
    }

    @Override
    public int hashCode()
    {
        return ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }
}
