/*
 * Reads the one table:cell-range-address attribute of an element into a string and skips the
 * element's child content. writeTo later writes that attribute back only if it was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellRangeAddressAttributes extends ElementReader {
    private String cellRangeAddress;
    private static final NameIndex attributeNames = new NameIndex("table:cell-range-address");
    public CellRangeAddressAttributes(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // attributeNames has just this one entry, so index 0 is table:cell-range-address
                // and every other attribute name gets false.
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        cellRangeAddress = value;
                        return true;
                    }
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public CellRangeAddressAttributes() {
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        // Null means the attribute was never read, as with the no-argument constructor, so nothing
        // is written for it.
        if (cellRangeAddress != null) {
            output.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        }

        output.writeEndElement();
    }
}
