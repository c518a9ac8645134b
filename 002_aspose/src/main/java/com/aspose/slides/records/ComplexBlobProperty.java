package com.aspose.slides.records;

/**
 * Complex Office Drawing property holding the font name of geometric text (property 197) as UTF-16 bytes, kept as read.
 */
public class ComplexBlobProperty extends FontFamilyProperty
{
    public ComplexBlobProperty(int propertyId, int size)
    {
        super(propertyId, size);
    }
}
