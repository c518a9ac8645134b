package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One ext entry of an extension list: an element identified by its uri attribute whose content
 * belongs to a later schema version, kept as raw XML so that it is written back unchanged.
 */
public class Extension extends ChartItem
{
    /**
     * Builds an entry that holds no XML yet; setXml or getDocument gives it its element.
     */
    public Extension()
    {
        super();
    }

    /**
     * Reads the ext element the reader is on and leaves the reader on the node after it.
     */
    public Extension(XmlReader reader)
    {
        super(reader);
    }
}
