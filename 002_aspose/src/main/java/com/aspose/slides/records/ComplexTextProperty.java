package com.aspose.slides.records;

/**
 * Complex Office Drawing property holding a null-terminated UTF-16 string (such as the shape name, property 896); the bytes are kept as read.
 */
public class ComplexTextProperty extends BinaryRecord
{
    public ComplexTextProperty(int propertyId, int size)
    {
        super(propertyId, size);
    }
}
