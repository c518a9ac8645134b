package com.aspose.slides.records;

import java.nio.charset.StandardCharsets;

/**
 * A complex property holding the font name of a geometry text (WordArt) shape, property
 * 0x00C5: a UTF-16LE string, usually ended by a null character.
 */
public class FontFamilyProperty extends BinaryRecord
{
    public FontFamilyProperty(int propertyId, int size)
    {
        super(propertyId, size);
    }

    /**
     * The font name, without the ending null character and anything after it.
     */
    public String getFontReference()
    {
        byte[] data = getData();
        String text = new String(data, 0, data.length & ~1, StandardCharsets.UTF_16LE);
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }
}
