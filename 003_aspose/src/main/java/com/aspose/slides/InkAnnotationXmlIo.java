package com.aspose.slides;

import com.aspose.slides.internal.odf.AnyElement;

/**
 * Copies an XML annotation between the model and its annotationXML element, in both directions.
 */
class InkAnnotationXmlIo
{
    /**
     * A null element leaves the annotation unchanged. Content elements are appended in order.
     */
    public static void read(Ink ink, InkAnnotationXml annotation, com.aspose.slides.internal.odf.InkAnnotationXml element)
    {
        if (element == null)
            return;

        annotation.setType(element.getType());
        annotation.setEncoding(element.getEncoding());
        annotation.setHref(element.getHref());
        for (AnyElement child : element.getChildren())
            annotation.getChildren().addItem(child);
    }

    /**
     * The element should start empty, since the content elements are appended to it.
     */
    public static void write(InkAnnotationXml annotation, com.aspose.slides.internal.odf.InkAnnotationXml element)
    {
        element.setType(annotation.getType());
        element.setEncoding(annotation.getEncoding());
        element.setHref(annotation.getHref());
        for (int i = 0; i < annotation.getChildren().size(); i++)
            element.addChild(annotation.getChildren().get_Item(i));
    }
}
