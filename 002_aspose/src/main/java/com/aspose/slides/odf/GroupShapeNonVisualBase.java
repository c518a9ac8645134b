package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the non-visual properties of a group shape (nvGrpSpPr): the drawing properties (id,
 * name, description, hyperlinks) and the group shape properties (locks), which every form has.
 * It reads and writes as ElementBase2 does.
 */
public abstract class GroupShapeNonVisualBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected GroupShapeNonVisualBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected GroupShapeNonVisualBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The drawing properties (cNvPr).
     */
    public abstract NonVisualDrawingProps getDrawingProperties();

    /**
     * The group shape properties (cNvGrpSpPr).
     */
    public abstract GroupShapeProperties getGroupShapeProperties();

}
