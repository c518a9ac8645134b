/*
 * Keeps the svg:width and chart:style-name attributes of an element as raw strings and skips its
 * children. writeTo writes the element back with whichever of the two were set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SvgWidthAttributes extends ElementReader {
    private String width;

    private String styleName;
    private static final NameIndex attributeNames = new NameIndex("svg:width", "chart:style-name");
    public SvgWidthAttributes(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers follow the order of attributeNames, so svg:width is 0 and
                // chart:style-name is 1.
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        width = value;
                        return true;
                    }
                    case 1: {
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

    public SvgWidthAttributes() {
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        // The width is copied back exactly as read; no unit or number parsing happens here, and
        // null means it was absent.
        if (width != null) {
            output.writeUriAttribute("svg:width", width);
        }

        if (styleName != null) {
            output.writeUriAttribute("chart:style-name", styleName);
        }

        output.writeEndElement();
    }
}
