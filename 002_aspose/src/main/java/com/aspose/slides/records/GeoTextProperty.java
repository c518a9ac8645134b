package com.aspose.slides.records;

/**
 * Office Drawing property 385 (0x181), the fill colour of a shape, as read from a property table.
 */
public class GeoTextProperty extends EscherSimpleProperty
{
    public GeoTextProperty(long value)
    {
        super(385, false, value);
    }
}
