package com.aspose.slides;

/**
 * A mapping of ink values: its id, its mapping type code (the codec's "unknown" by default), the
 * reference to another mapping and its text content, as the mapping element holds them.
 */
class InkMapping
{
    private String id;
    private int mappingType = com.aspose.slides.internal.odf.MappingElement.DEFAULT_MAPPING_TYPE;
    private String mappingRef;
    private String text;

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final int getMappingType()
    {
        return mappingType;
    }

    public final void setMappingType(int value)
    {
        mappingType = value;
    }

    public final String getMappingRef()
    {
        return mappingRef;
    }

    public final void setMappingRef(String value)
    {
        mappingRef = value;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }
}
