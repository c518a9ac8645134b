package com.aspose.fo.style;

import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * The XML writer behind the FO output. Each element start and end is also reported to the
 * content sink set through setFloatTracker, so it can follow the nesting of fo:float elements.
 * Character data is written as given: callers escape it first.
 */
public class SafeXmlWriter
{
    private final XmlWriter writer;
    private ContentSink floatTracker;

    public SafeXmlWriter(XmlWriter writer)
    {
        this.writer = writer;
    }

    /**
     * Writes the document type declaration.
     */
    public void writeProcessingInstruction(String name, String publicId, String systemId, String subset)
    {
        writer.writeDocType(name, publicId, systemId, subset);
    }

    /**
     * Opens an element with the given prefix, local name and namespace.
     */
    public void writeAttributeValue(String prefix, String localName, String namespace)
    {
        writer.writeStartElement(prefix, localName, namespace);
        if (floatTracker != null)
            floatTracker.writeText(localName);
    }

    /**
     * Opens an element with the given local name in the given namespace.
     */
    public void writeElement(String localName, String namespace)
    {
        writer.writeStartElement(localName, namespace);
        if (floatTracker != null)
            floatTracker.writeText(localName);
    }

    /**
     * Writes an attribute of the element that is open.
     */
    public void writeAttribute(String name, String value)
    {
        writer.writeAttributeString(name, value);
    }

    /**
     * Closes the element that is open. The sink hears of it after the end tag is written.
     */
    public void endDocument()
    {
        writer.writeEndElement();
        if (floatTracker != null)
            floatTracker.flush();
    }

    /**
     * Flushes the underlying writer.
     */
    public void startDocument()
    {
        writer.flush();
    }

}
