/*
 * Represents an element whose content is not kept. Parsing reads no attributes and skips every
 * child up to the matching end tag, and writeElement emits just an empty element with the given
 * prefix and name.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;

public class EmptyContentElement extends XmlElementBase {
    @Override
    protected void parseChildren(XmlReader reader) {
        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read())
        {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // Every child start sets unknown, so skip() handles it on the next loop test.
            unknown = true;
        }
    }

    /**
     * Attributes on the element are ignored, so anything read is dropped and never written back.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public EmptyContentElement(XmlReader reader) {
        super(reader);
        initialize();
    }

    public EmptyContentElement() {
        initialize();
    }

    private void initialize() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // Nothing is written between the start and end calls, so the output element has no
        // attributes or children.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeEndElement();
    }
}
