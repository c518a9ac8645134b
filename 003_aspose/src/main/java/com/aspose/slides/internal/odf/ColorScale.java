/*
 * Collects the cfvo and color children of a color-scale element into two separate lists and writes
 * them back. Reading keeps document order within each kind. writeTo, however, emits all cfvo
 * entries first and then all colors, so children that were interleaved in the input come out
 * grouped. The element has no attributes, and any other child name makes the handler return false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorScale extends ElementReader {
    private List<Cfvo> cfvos;
    private List<ColorValue> colors;

    public ColorScale(XmlReader xml) {
        initFields();
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader) {
                // Index 0 is "cfvo" and index 1 is "color". Each child is parsed by its own class
                // constructor from the current reader position.
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 0: { // cfvo
                        Cfvo cfvo = new Cfvo(xml);
                        cfvos.addItem(cfvo);
                        return true;
                    }
                    case 1: { // color
                        ColorValue color = new ColorValue(xml);
                        colors.addItem(color);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public ColorScale() {
        initFields();
    }

    private void initFields() {
        cfvos = new List<Cfvo>();
        colors = new List<ColorValue>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        for (Cfvo value : cfvos) {
            value.writeTo("ssml", xml, "cfvo");
        }
        for (ColorValue value : colors) {
            value.writeTo("ssml", xml, "color");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex("cfvo", "color");
}
