package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the elements that hold a list of shapes, the shape tree (spTree) and the group shapes
 * (grpSp): the non-visual properties, the group shape properties (transform of the group and its
 * children, fill, effects) and the child shapes in document order, each kept with its element
 * name, with the delegate through which a parent adds a child. It reads and writes as
 * ElementBase2 does.
 */
public abstract class ContainerShapeBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected ContainerShapeBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected ContainerShapeBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The non-visual properties (nvGrpSpPr).
     */
    public abstract GroupShapeNonVisualBase getNonVisualProps();

    /**
     * The group shape properties (grpSpPr).
     */
    public abstract ShapeProperties getShapeProperties();

    /**
     * The child shapes in document order, each with its element name.
     */
    public abstract StyleAttribute[] getChildren();

    /**
     * The delegate that adds a child shape of a given element name.
     */
    public abstract StyleAttribute.StyleAttributeSource getChildFactory();
}
