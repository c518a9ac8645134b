package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the non-visual properties of a graphic frame (nvGraphicFramePr): the drawing
 * properties (id, name, description, hyperlinks), the graphic frame properties (locks) and, in
 * the presentation form, the application properties (nvPr). It reads and writes as ElementBase2
 * does.
 */
public abstract class GraphicFrameNonVisualBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected GraphicFrameNonVisualBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected GraphicFrameNonVisualBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The drawing properties (cNvPr).
     */
    public abstract NonVisualDrawingProps getDrawingProperties();

    /**
     * The graphic frame properties (cNvGraphicFramePr).
     */
    public abstract GraphicFrameProperties getGraphicFrameProperties();

    /**
     * The application properties (nvPr). A form whose schema has no nvPr child holds none, so it
     * gives null unless a subclass keeps them.
     */
    public NvPr getNvPr()
    {
        return null;
    }
}
