package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:a element under the name the shape container element uses. It reads and writes its
 * content as DrawFrame, the class the other containers use; the element name comes from the caller
 * when it is written.
 */
public class DrawLinkElement extends DrawFrame
{
    public DrawLinkElement(XmlReader reader)
    {
        super(reader);
    }

    public DrawLinkElement()
    {
    }
}
