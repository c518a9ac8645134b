package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.Point3;

/**
 * Element with an "ang" attribute, kept as an unparsed String, and one "pos" child of type Point3.
 */
public class ConnectionSiteElement extends XmlElementBase {
    private String angle;
    private Point3 position;
    /**
     * Position 0, "pos", is a child element and position 1, "ang", is an attribute. Each switch
     * matches only its own position.
     */
    private static final StringSwitchMap names = new StringSwitchMap(new String[]{ "pos", "ang" });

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
            switch (names.indexOf(reader.getLocalName())) {
                case 0:
                    position = new Point3(reader);
                    break;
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
            switch (names.indexOf(readLocalName(reader)))
            {
                case 1:
                    angle = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    public ConnectionSiteElement(XmlReader reader) {
        super(reader);
        initialize();
    }

    public ConnectionSiteElement() {
        initialize();

        // The default constructor supplies an empty "pos" so writeElement can write it unconditionally.
        position = new Point3();
    }

    private void initialize() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // The attribute goes out before the "pos" child element starts.
        writer.writeAttribute("ang", angle);

        position.writeElement("a", writer, "pos");

        writer.writeEndElement();
    }

    /**
     Value of the "ang" attribute.

     @return attribute(String).
     */
    public String getAngle() {
        return angle;
    }

    /**
     Value of the "ang" attribute.

     @param value attribute(String).
     */
    public void setAngle(String value) {
        angle = value;
    }

    /**
     Child element "pos".

     @return child element.
     */
    public Point3 getPosition() {
        return position;
    }
}
