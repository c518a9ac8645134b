package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.odf.ElementBase2;

/**
 * Base of the chart setting elements that read themselves from an XmlReader and write themselves
 * to an XmlWriter. The constructor that takes a reader calls parseChildren with the reader on the
 * element's start tag; it reads the attributes and the content up to the matching end tag.
 */
public abstract class XmlElementBase
{
    /**
     * Builds an element with no content read.
     */
    protected XmlElementBase()
    {
    }

    /**
     * Builds an element and reads it from the reader, which must be on its start tag.
     */
    protected XmlElementBase(XmlReader reader)
    {
        parseChildren(reader);
    }

    /**
     * Reads the attributes and the content of the element the reader is on, up to its end tag.
     */
    protected abstract void parseChildren(XmlReader reader);

    /**
     * Writes the element under the given names.
     */
    public abstract void writeElement(String localName, XmlWriter writer, String ns);

    /**
     * The qualified name of the attribute the reader is on, with the usual prefix of its
     * namespace whatever prefix the document chose (as ElementBase2.getAttributeName).
     */
    protected static String readLocalName(XmlReader reader)
    {
        return ElementBase2.getAttributeName(reader);
    }
}
