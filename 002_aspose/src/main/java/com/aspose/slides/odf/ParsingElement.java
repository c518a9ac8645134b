package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the shape elements (sp) of a shape tree: the non-visual properties, the shape
 * properties, the style reference and the text body, each with the delegates through which a
 * parent creates and sets it. It reads and writes as ElementBase2 does.
 */
public abstract class ParsingElement extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected ParsingElement()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected ParsingElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The non-visual properties (nvSpPr).
     */
    public abstract NonVisualElement getNonVisualProperties();

    /**
     * The visual shape properties (spPr).
     */
    public abstract ShapeProperties2 getShapeProps();

    /**
     * The style reference, or null when the shape has none.
     */
    public abstract StyleReferences getStyle();

    /**
     * The delegate that adds the style reference.
     */
    public abstract StyleReferences.StyleValueCallback getStyleFactory();

    /**
     * The delegate that sets the style reference.
     */
    public abstract StyleReferences.StyleApplyCallback getStyleSetter();

    /**
     * The text body, or null when the shape has no text.
     */
    public abstract TextBody getTxBody();

    /**
     * The delegate that adds the text body.
     */
    public abstract TextBody.BuilderAction getTxBodyFactory();

    /**
     * The delegate that sets the text body.
     */
    public abstract TextBody.ParseAction getTxBodySetter();
}
