package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:circle element under the name the shape container element uses. It reads and writes its
 * content as CircleShape, the class the other containers use; the element name comes from the
 * caller when it is written.
 */
public class CircleElement extends CircleShape
{
    public CircleElement(XmlReader reader)
    {
        super(reader);
    }

    public CircleElement()
    {
    }
}
