package com.aspose.slides;

import com.aspose.slides.internal.odf.CanvasTransform;
import com.aspose.slides.internal.odf.MappingElement;

/**
 * Copies a canvas transform between the model and its canvasTransform element, in both
 * directions; the mapping goes through InkMappingIo.
 */
class InkCanvasTransformIo
{
    /**
     * A null element leaves the transform unchanged.
     */
    public static void read(Ink ink, InkCanvasTransform transform, CanvasTransform element)
    {
        if (element == null)
            return;

        transform.setId(element.getXmlId());
        transform.setInvertible(element.isInvertible());
        if (element.getMapping() != null)
        {
            InkMapping mapping = new InkMapping();
            InkMappingIo.read(ink, mapping, element.getMapping());
            transform.setMapping(mapping);
        }
    }

    /**
     * The element always writes a mapping child, so a transform without a mapping keeps the
     * element's own empty mapping.
     */
    public static void write(InkCanvasTransform transform, CanvasTransform element)
    {
        element.setXmlId(transform.getId());
        element.setInvertible(transform.isInvertible());
        if (transform.getMapping() != null)
        {
            MappingElement mapping = new MappingElement();
            InkMappingIo.write(transform.getMapping(), mapping);
            element.setMapping(mapping);
        }
    }
}
