package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:caption element under the name the shape container element uses. It reads and writes
 * its content as CaptionShape, the class the other containers use; the element name comes from the
 * caller when it is written.
 */
public class CaptionElement extends CaptionShape
{
    public CaptionElement(XmlReader reader)
    {
        super(reader);
    }

    public CaptionElement()
    {
    }
}
