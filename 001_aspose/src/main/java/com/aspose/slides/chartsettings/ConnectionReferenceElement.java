/*
 * Reads and writes an element that carries only the numeric "id" and "idx" attributes.
 * parseChildren takes both through parseAttributes and then passes over every child, and
 * writeElement writes the two values back as text. Both fields start at 0 as Java longs, so a
 * missing attribute, or an instance built with the no-argument constructor, is written as 0.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Element with two numeric attributes, "id" in id and "idx" in index, and no recognized
 * children.
 */
public class ConnectionReferenceElement extends XmlElementBase {
    private long id;
    private long index;
    private static final StringSwitchMap attributeNames = new StringSwitchMap(new String[]{ "id", "idx" });

    @Override
    protected void parseChildren(XmlReader reader) {
        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // The switch has no case other than default, so every child element is marked unknown
            // and skipped, even one named "id" or "idx". Nothing from the children is kept.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(readLocalName(reader)))
            {
                case 0:
                    // Position 0 is "id" and position 1 is "idx"; each text value goes through
                    // NumberParser.parseLong into a long.
                    id = NumberParser.parseLong(reader.getValue());
                    break;
                case 1:
                    index = NumberParser.parseLong(reader.getValue());
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement and the child loop in parseChildren test the element itself.
        reader.moveToElement();
    }

    public ConnectionReferenceElement(XmlReader reader) {
        super(reader);
        initialize();
    }

    public ConnectionReferenceElement() {
        initialize();
    }

    private void initialize() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Both attributes are always written, whether or not they were present when the element
        // was read.
        writer.writeAttribute("id", NumberParser.formatLong(id));
        writer.writeAttribute("idx", NumberParser.formatLong(index));
        writer.writeEndElement();
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        id = value;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long value) {
        index = value;
    }
}
