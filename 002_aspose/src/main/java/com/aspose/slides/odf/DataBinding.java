package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DataBinding child of a SpreadsheetML XML map (where the mapped XML data comes from), kept
 * as raw XML so that it is written back unchanged. Reading leaves the reader on the node after
 * the element, as ChartItem does.
 */
public class DataBinding extends Cell3DBase
{
    /**
     * Builds a data binding that holds no XML yet.
     */
    public DataBinding()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public DataBinding(XmlReader reader)
    {
        super(reader);
    }
}
