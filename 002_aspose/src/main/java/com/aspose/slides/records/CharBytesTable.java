package com.aspose.slides.records;

/**
 * Office Drawing property 575 (0x23F), the shadow boolean flags of a shape; the flag bits are kept as read.
 */
public class CharBytesTable extends BitFlagSet
{
    public CharBytesTable(long value)
    {
        super(575, false, value);
    }
}
