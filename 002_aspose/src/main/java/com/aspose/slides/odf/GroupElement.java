package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:g element under the name the shape container element uses. It reads and writes its
 * content as GroupShape3, the class the other containers use; the element name comes from the
 * caller when it is written.
 */
public class GroupElement extends GroupShape3
{
    public GroupElement(XmlReader reader)
    {
        super(reader);
    }

    public GroupElement()
    {
    }
}
