package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the non-visual properties of a connector (nvCxnSpPr): the drawing properties (id, name,
 * description, hyperlinks) and the connector properties (locks and the shapes its ends are joined
 * to), which every form has. It reads and writes as ElementBase2 does.
 */
public abstract class ConnectionShapeBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected ConnectionShapeBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected ConnectionShapeBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The drawing properties (cNvPr).
     */
    public abstract NonVisualDrawingProps getDrawingProperties();

    /**
     * The connector properties (cNvCxnSpPr).
     */
    public abstract ConnectorNonVisualProps getConnectorProps();
}
