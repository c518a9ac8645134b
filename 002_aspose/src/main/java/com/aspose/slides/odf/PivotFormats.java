package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:pivotFmts element of a chart (the formats of the pivot table's data points), kept as raw
 * XML so that it is written back unchanged. Reading leaves the reader on the node after the
 * element, as ChartItem does.
 */
public class PivotFormats extends Cell3DBase
{
    /**
     * Builds an element that holds no XML yet.
     */
    public PivotFormats()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public PivotFormats(XmlReader reader)
    {
        super(reader);
    }
}
