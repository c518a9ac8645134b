package com.aspose.slides.records;

/**
 * Office Drawing property 196 (0xC4), the character spacing of geometric text, as read from a property table.
 */
public class LockAttributeSetExt extends SpacingProperty
{
    public LockAttributeSetExt(long value)
    {
        super(196, false, value);
    }
}
