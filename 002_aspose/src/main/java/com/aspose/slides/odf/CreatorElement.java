package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text:creator field, which shows the author of the last change. Its content is that of the other
 * document information fields (FixedTextElement): the text:fixed flag and the text shown. The
 * element name comes from the caller when it is written.
 */
public class CreatorElement extends FixedTextElement
{
    public CreatorElement(XmlReader reader)
    {
        super(reader);
    }

    public CreatorElement()
    {
    }
}
