package com.aspose.slides.records;

/**
 * Complex Office Drawing property holding the font name of geometric text (property 197) as UTF-16 bytes, kept as read.
 */
public class ComplexBlobProperty extends BinaryRecord
{
    public ComplexBlobProperty(int propertyId, int size)
    {
        super(propertyId, size);
    }
}
