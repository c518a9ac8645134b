package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The scripts of an ODF document, office:scripts: the office:script elements, whose content
 * depends on their script language and is kept whole as raw XML, followed by the document's
 * office:event-listeners. Written back scripts first, in document order.
 */
public class OfficeScripts extends ElementReader {
    private final List<AnyElement> scripts = new List<AnyElement>();
    private EventListeners eventListeners;

    public OfficeScripts(XmlReader reader) {
        if (reader.isEmptyElement())
            return;
        String name = reader.getLocalName();
        // a script read as raw XML leaves the reader on the following node already, so the loop
        // must not read past it; node type 1 is an element, 15 an end element
        boolean onNextNode = false;
        while ((onNextNode && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !name.equals(reader.getLocalName()))) {
            onNextNode = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            if ("script".equals(reader.getLocalName())) {
                scripts.addItem(new AnyElement(reader));
                onNextNode = true;
            } else if ("event-listeners".equals(reader.getLocalName())) {
                eventListeners = new EventListeners(reader);
            } else {
                reader.skip();
                onNextNode = true;
            }
        }
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        for (AnyElement script : scripts) {
            script.writeTo("office", writer, "script");
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }
}
