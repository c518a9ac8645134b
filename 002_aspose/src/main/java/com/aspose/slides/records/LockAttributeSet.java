package com.aspose.slides.records;

/**
 * Office Drawing property 195 (0xC3), the font size of geometric text, as read from a property table.
 */
public class LockAttributeSet extends FontHeightProperty
{
    public LockAttributeSet(long value)
    {
        super(195, false, value);
    }
}
