package com.aspose.slides.records;

/**
 * Office Drawing property 133 (0x85), the text wrapping mode of a shape, as read from a property table.
 */
public class ProtectionFlags extends EscherSimpleProperty
{
    public ProtectionFlags(long value)
    {
        super(133, false, value);
    }
}
