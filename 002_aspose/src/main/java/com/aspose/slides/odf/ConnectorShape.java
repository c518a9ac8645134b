package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A connector shape (cxnSp) under the name the chart drawing elements use. It reads and writes its
 * content as ConnectorShape3, the class the spreadsheet drawing elements use; the children take
 * the prefix the element is written with.
 */
public class ConnectorShape extends ConnectorShape3
{
    public ConnectorShape(XmlReader reader)
    {
        super(reader);
    }

    public ConnectorShape()
    {
    }
}
