package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:bibliography element under the name the shape container element uses. It reads and
 * writes its content as BibliographyIndex, the class the other containers use; the element name
 * comes from the caller when it is written.
 */
public class BibliographyElement extends BibliographyIndex
{
    public BibliographyElement(XmlReader reader)
    {
        super(reader);
    }

    public BibliographyElement()
    {
    }
}
