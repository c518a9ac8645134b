package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:custom-shape element under the name the shape container element uses. It reads and
 * writes its content as DrawFrame2, the class the other containers use; the element name comes
 * from the caller when it is written.
 */
public class CustomShapeElement extends DrawFrame2
{
    public CustomShapeElement(XmlReader reader)
    {
        super(reader);
    }

    public CustomShapeElement()
    {
    }
}
