package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:connector element under the name the shape container element uses. It reads and writes
 * its content as ShapeElement2, the class the other containers use; the element name comes from
 * the caller when it is written.
 */
public class ConnectorElement extends ShapeElement2
{
    public ConnectorElement(XmlReader reader)
    {
        super(reader);
    }

    public ConnectorElement()
    {
    }
}
