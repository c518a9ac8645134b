package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The Schema child of a SpreadsheetML XML map part (an XML schema with its id), kept as raw XML
 * so that it is written back unchanged. Reading leaves the reader on the node after the element,
 * as ChartItem does.
 */
public class SchemaElement extends Cell3DBase
{
    /**
     * Builds a schema that holds no XML yet.
     */
    public SchemaElement()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public SchemaElement(XmlReader reader)
    {
        super(reader);
    }
}
