/*
 * Holds the single table:id attribute of a change-dependency element read from XML and writes it
 * back; any child content is skipped on read rather than kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeDependency extends ElementReader {
    public ChangeDependency(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    id = value;
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        // Child nodes are consumed without being stored, so only the id survives a read and write
        // round trip.
        skipChildren(reader);
    }

    public ChangeDependency() {
    }

    private String id;
    private static final NameIndex attributeNames = new NameIndex("table:id");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        writer.writeUriAttribute("table:id", id);
        writer.endElement();
    }
}
