package com.aspose.slides;

import com.aspose.slides.internal.odf.MappingElement;

/**
 * Copies a mapping between the model and its mapping element, in both directions.
 */
class InkMappingIo
{
    /**
     * A null element leaves the mapping unchanged.
     */
    public static void read(Ink ink, InkMapping mapping, MappingElement element)
    {
        if (element == null)
            return;

        mapping.setId(element.getXmlId());
        mapping.setMappingType(element.getMappingType());
        mapping.setMappingRef(element.getMappingRef());
        mapping.setText(element.getText());
    }

    public static void write(InkMapping mapping, MappingElement element)
    {
        element.setXmlId(mapping.getId());
        element.setMappingType(mapping.getMappingType());
        element.setMappingRef(mapping.getMappingRef());
        element.setText(mapping.getText());
    }
}
