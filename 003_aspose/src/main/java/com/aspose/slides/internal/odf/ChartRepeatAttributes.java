/*
 * Holds the chart:repeated count and the chart:style-name read from an element, skipping its
 * children, and writes both back. The count is left out while it still carries the not-set marker,
 * and the style name is left out while it is null. Both constructors reset the count first, so the
 * marker is in place before any attribute is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartRepeatAttributes extends ElementReader {
    private long repeated;

    private String styleName;
    private static final NameIndex attributeNames = new NameIndex("chart:repeated", "chart:style-name");
    public ChartRepeatAttributes(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        repeated = parseUnsignedInt(value);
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

    public ChartRepeatAttributes() {
        resetDefaults();
    }

    private void resetDefaults() {
        // 0xffffffff marks the repeat count as not set
        repeated = 0xffffffffL;
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        // Only the low 32 bits are compared. A read count of 3 gives 3 & 0xffffffffL = 3 and is
        // written as "3", while the marker, or any long whose low 32 bits are all ones, is left
        // out.
        if ((repeated & 0xffffffffL) != (0xffffffffL)) {
            output.writeUriAttribute("chart:repeated", NumberParser.formatLong(repeated));
        }

        if (styleName != null) {
            output.writeUriAttribute("chart:style-name", styleName);
        }

        output.writeEndElement();
    }
}
