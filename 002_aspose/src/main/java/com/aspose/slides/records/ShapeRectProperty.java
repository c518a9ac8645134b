package com.aspose.slides.records;

/**
 * Office Drawing property 959 (0x3BF), the group shape boolean flags; the flag bits are kept as read.
 */
public class ShapeRectProperty extends BitFlagSet
{
    public ShapeRectProperty(long value)
    {
        super(959, false, value);
    }
}
