package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.odf.NamedElement;

/**
 * A shape element of a drawing part (sp, grpSp, graphicFrame, cxnSp, pic, contentPart or
 * AlternateContent) under its element name, with the element read from it.
 */
public class ShapeElement extends NamedElement
{
    public ShapeElement(String name, Object element)
    {
        super(name, element);
    }
}
