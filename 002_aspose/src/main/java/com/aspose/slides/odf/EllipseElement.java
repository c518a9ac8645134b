package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:ellipse element under the name the shape container element uses. It reads and writes
 * its content as DrawShape2, the class the other containers use; the element name comes from the
 * caller when it is written.
 */
public class EllipseElement extends DrawShape2
{
    public EllipseElement(XmlReader reader)
    {
        super(reader);
    }

    public EllipseElement()
    {
    }
}
