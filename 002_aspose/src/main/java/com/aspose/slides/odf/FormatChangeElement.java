package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text:format-change element of a tracked change. Its content is that of the insertion element
 * (ChangeInfoElement): the office:change-info of the change. The element name comes from the
 * caller when it is written.
 */
public class FormatChangeElement extends ChangeInfoElement
{
    public FormatChangeElement(XmlReader reader)
    {
        super(reader);
    }

    public FormatChangeElement()
    {
    }
}
