package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.Point3;

/**
 * Element with an "ang" attribute, kept as an unparsed String, and one "pos" child of type Point3.
 */
public class acj extends XmlElementBase {
    private String do__3;
    private Point3 if__2;
    /**
     * Position 0, "pos", is a child element and position 1, "ang", is an attribute. Each switch
     * matches only its own position.
     */
    private static final StringSwitchMap for_ = new StringSwitchMap(new String[]{ "pos", "ang" });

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
                case 0:
                    if__2 = new Point3(reader);
                    break;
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
                case 1:
                    do__3 = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    public acj(XmlReader reader) {
        super(reader);
        for__2();
    }

    public acj() {
        for__2();

        // The default constructor supplies an empty "pos" so writeElement can write it unconditionally.
        if__2 = new Point3();
    }

    private void for__2() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // The attribute goes out before the "pos" child element starts.
        writer.writeAttribute("ang", do__3);

        if__2.writeElement("a", writer, "pos");

        writer.writeEndElement();
    }

    /**
     Value of the "ang" attribute.

     @return attribute(String).
     */
    public String do__4() {
        return do__3;
    }

    /**
     Value of the "ang" attribute.

     @param value attribute(String).
     */
    public void do__5(String value) {
        do__3 = value;
    }

    /**
     Child element "pos".

     @return child element.
     */
    public Point3 if__3() {
        return if__2;
    }
}
