package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:cell3D element of a table cell or table style part (bevel, preset material and light rig
 * of a 3-D cell), kept as raw XML so that it is written back unchanged. Reading leaves the reader
 * on the node after the element, as ChartItem does.
 */
public class Cell3D extends Cell3DBase
{
    /**
     * Builds an element that holds no XML yet.
     */
    public Cell3D()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public Cell3D(XmlReader reader)
    {
        super(reader);
    }
}
