package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:bandFmts element of a surface chart (the formatting of its bands), kept as raw XML so
 * that it is written back unchanged. Reading leaves the reader on the node after the element, as
 * ChartItem does.
 */
public class BandFormats extends Cell3DBase
{
    /**
     * Builds an element that holds no XML yet.
     */
    public BandFormats()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public BandFormats(XmlReader reader)
    {
        super(reader);
    }
}
