package com.aspose.slides.records;

/**
 * A property holding the font size of the text of a geometry text (WordArt) shape, property
 * 0x00C3: a 16.16 fixed point number of points.
 */
public class FontHeightProperty extends EscherSimpleProperty
{
    public FontHeightProperty(int propertyId, boolean isBlipId, long value)
    {
        super(propertyId, isBlipId, value);
    }

    /**
     * The font size in points.
     */
    public Float getHeight()
    {
        return (int) getValue() / 65536f;
    }
}
