package com.aspose.slides.records;

/**
 * Complex Office Drawing property holding the Unicode text of geometric text (property 192) as UTF-16 bytes, kept as read.
 */
public class LockCollection extends BinaryRecord
{
    public LockCollection(int propertyId, int size)
    {
        super(propertyId, size);
    }
}
