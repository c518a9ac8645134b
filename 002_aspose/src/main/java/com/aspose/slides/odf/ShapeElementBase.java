package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the connector shape elements (cxnSp) of a shape tree: the non-visual properties, the
 * shape properties, the style reference and the extension list, with the delegates through which
 * a parent creates and sets the optional ones. It reads and writes as ElementBase2 does.
 */
public abstract class ShapeElementBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected ShapeElementBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected ShapeElementBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The non-visual properties (nvCxnSpPr).
     */
    public abstract ConnectionShapeBase getNonVisualProps();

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
     * The extension list, or null when there is none.
     */
    public abstract ExtensionBase getExtLst();

    /**
     * The delegate that adds the extension list.
     */
    public abstract ExtensionBase.ExtensionFactory getExtLstFactory();

    /**
     * The delegate that sets the extension list.
     */
    public abstract ExtensionBase.ExtensionSetter getExtLstSetter();
}
