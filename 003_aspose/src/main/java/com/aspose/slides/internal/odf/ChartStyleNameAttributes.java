/*
 * Captures the chart:style-name attribute of an element, skips the element's children, and writes
 * the element back with that one attribute when it was set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleNameAttributes extends ElementReader {
    private String styleName;
    private static final NameIndex attributeNames = new NameIndex("chart:style-name");
    public ChartStyleNameAttributes(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // attributeNames has one entry, so index 0 is chart:style-name and every other
                // attribute is answered with false.
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        styleName = value;
                        return true;
                    }
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    /**
     * With no reader the style name stays null, so writeTo makes only its leading writeAttribute
     * call and writeEndElement.
     */
    public ChartStyleNameAttributes() {
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        if (styleName != null) {
            output.writeUriAttribute("chart:style-name", styleName);
        }

        output.writeEndElement();
    }
}
