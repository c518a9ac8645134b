/*
 * Holds a pair of unsigned 32-bit indexes, st and end, read from attributes into long fields so
 * the full unsigned range fits, and writes them back as an element with only those two attributes.
 * Reading walks the attributes, then discards any child content; writing emits both attributes on
 * every call, 0 included.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * An index range (charRg, pRg): the unsigned st and end attributes, both always written, and no
 * children.
 */
public class GeometryData extends ElementBase2 {
    private long start;
    private long end;

    /**
     * Position 0 maps to st and 1 to end; the case numbers in readElement depend on this order.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("st", "end");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        // Namespace declarations arrive as attributes with the xmlns prefix and are passed over.
        // For pRg st="2" end="5", start becomes 2 and end becomes 5; any other attribute name
        // falls to default and is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    start = NumberParser.parseUInt32(reader.getValue());
                    break;
                case 1:
                    end = NumberParser.parseUInt32(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the loop below test the element itself.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        // Any child content is skipped up to this element's end tag.
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipped = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    public GeometryData(XmlReader reader) {
        super(reader);
    }

    public GeometryData() {
    }

    @Override
    protected void reset() {
        // An element missing st or end keeps 0 for it, and that 0 is still written out.
        start = 0;
        end = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("st", NumberParser.toString(start));
        writer.writeAttribute("end", NumberParser.toString(end));
        writer.writeEndElement();
    }

    public long getStart() {
        return start;
    }

    public void setStart(long value) {
        start = value;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long value) {
        end = value;
    }
}
