package com.aspose.slides.records;

/**
 * A property holding the character spacing of a geometry text (WordArt) shape, property
 * 0x00C4: a 16.16 fixed point ratio of the normal spacing (1 is normal).
 */
public class SpacingProperty extends EscherSimpleProperty
{
    public SpacingProperty(int propertyId, boolean isBlipId, long value)
    {
        super(propertyId, isBlipId, value);
    }

    /**
     * The spacing ratio.
     */
    public Float getSpacing()
    {
        return (int) getValue() / 65536f;
    }
}
