package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the non-visual properties of a picture (nvPicPr): the drawing properties (id, name,
 * description, hyperlinks) and the picture properties (locks, preferRelativeResize), which every
 * form has. It reads and writes as ElementBase2 does.
 */
public abstract class NonVisualBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected NonVisualBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected NonVisualBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The drawing properties (cNvPr).
     */
    public abstract NonVisualDrawingProps getDrawingProperties();

    /**
     * The picture properties (cNvPicPr).
     */
    public abstract PictureProperties getPictureProperties();

}
