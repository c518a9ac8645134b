package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the non-visual properties of a shape (nvSpPr): the drawing properties (id, name,
 * description, hyperlinks) and the shape properties (locks, text box flag), which every form
 * has. It reads and writes as ElementBase2 does.
 */
public abstract class NonVisualElement extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected NonVisualElement()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected NonVisualElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The drawing properties (cNvPr).
     */
    public abstract NonVisualDrawingProps getDrawingProperties();

    /**
     * The shape properties (cNvSpPr).
     */
    public abstract NonVisualShapeProps getNonVisualShapeProps();

}
