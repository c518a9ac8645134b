package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text:description field, which shows the document description. Its content is that of the other
 * document information fields (FixedTextElement): the text:fixed flag and the text shown. The
 * element name comes from the caller when it is written.
 */
public class DescriptionElement extends FixedTextElement
{
    public DescriptionElement(XmlReader reader)
    {
        super(reader);
    }

    public DescriptionElement()
    {
    }
}
