package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the graphic frame elements (graphicFrame) that hold a table, chart, diagram or OLE
 * object: the non-visual properties, the transform and the graphic itself. Only the presentation
 * form has an extension list; the other forms report it as absent (null). It reads and writes as
 * ElementBase2 does.
 */
public abstract class GraphicFrameBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected GraphicFrameBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected GraphicFrameBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The non-visual properties (nvGraphicFramePr).
     */
    public abstract GraphicFrameNonVisualBase getNonVisualProperties();

    /**
     * The position and size of the frame (xfrm).
     */
    public abstract ShapeTransform getTransform();

    /**
     * The graphic the frame holds.
     */
    public abstract GraphicFrame getGraphic();

    /**
     * The extension list, or null when there is none or the form has none.
     */
    public ExtensionBase getExtLst()
    {
        return null;
    }


    /**
     * The delegate that sets the extension list, or null when the form has none.
     */
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return null;
    }

}
