package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Element with two numeric attributes, "id" in do__3 and "idx" in if__2, and no recognized
 * children.
 */
public class acf extends XmlElementBase {
    private long do__3;
    private long if__2;
    /**
     * Both names are attributes; the child switch has no cases, so every child counts as unknown.
     */
    private static final StringSwitchMap for_ = new StringSwitchMap(new String[]{ "id", "idx" });

    @Override
    protected void parseChildren(XmlReader reader) {
        String openingElement = reader.getLocalName();
        for_(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == 15)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != 1) continue;
            switch (for_.indexOf(reader.getLocalName())) {
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void for_(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (for_.indexOf(readLocalName(reader)))
            {
                case 0:
                    // Position 0 is "id" and position 1 is "idx"; each text value goes through
                    // lu.break_ into a long.
                    do__3 = NumberParser.parseLong(reader.getValue());
                    break;
                case 1:
                    if__2 = NumberParser.parseLong(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public acf(XmlReader reader) {
        super(reader);
        for__2();
    }

    public acf() {
        for__2();
    }

    private void for__2() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Both attributes are always written, so a value never set or read still goes out from the
        // long default 0.
        writer.writeAttribute("id", NumberParser.formatLong(do__3));
        writer.writeAttribute("idx", NumberParser.formatLong(if__2));
        writer.writeEndElement();
    }

    public long do__4() {
        return do__3;
    }

    public void do__5(long value) {
        do__3 = value;
    }

    public long if__3() {
        return if__2;
    }

    public void if__4(long value) {
        if__2 = value;
    }
}
