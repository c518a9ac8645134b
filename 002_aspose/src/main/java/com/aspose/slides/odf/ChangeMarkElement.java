package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:change, text:change-start and text:change-end marks under the name the shape container
 * element uses. It reads and writes its content as ChangeRef, the class the other containers use;
 * the element name comes from the caller when it is written.
 */
public class ChangeMarkElement extends ChangeRef
{
    public ChangeMarkElement(XmlReader reader)
    {
        super(reader);
    }

    public ChangeMarkElement()
    {
    }
}
