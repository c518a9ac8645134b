package com.aspose.slides.odf;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the graphic frame elements (graphicFrame) that hold a table, chart, diagram or OLE
 * object: the non-visual properties, the transform and the graphic itself; the presentation form
 * adds an extension list, and the drawing form a macro name and a published flag. A member that
 * the schema of a form does not have reports it as absent: null for a child or text, false for a
 * flag, and setting it throws NotSupportedException. It reads and writes as ElementBase2 does.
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
     * The delegate that adds the extension list, or null when the form has none.
     */
    public ExtensionBase.ExtensionFactory getExtLstCreator()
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

    /**
     * The macro run on a click, or null when there is none or the form has none.
     */
    public String getMacroName()
    {
        return null;
    }

    /**
     * Sets the macro name; a form without one throws NotSupportedException.
     */
    public void setMacroName(String value)
    {
        throw new NotSupportedException("This graphic frame has no macro attribute.");
    }

    /**
     * Whether the frame is published with the workbook; false when the form has no such flag.
     */
    public boolean isPublished()
    {
        return false;
    }

    /**
     * Sets the published flag; a form without one throws NotSupportedException.
     */
    public void setPublished(boolean value)
    {
        throw new NotSupportedException("This graphic frame has no published attribute.");
    }
}
