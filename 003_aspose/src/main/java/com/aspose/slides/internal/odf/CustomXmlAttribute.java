package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One w:attr of smart tag or custom XML properties (CT_Attr): an attribute of the tagged XML
 * element, given by its namespace URI, name and value. The strings are kept as read; the optional
 * URI is left out on save when absent, name and value are always written.
 */
public class CustomXmlAttribute extends ElementReader {
    private String uri;
    private String name;
    private String value;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:uri",
            "w:name",
            "w:val");

    public CustomXmlAttribute(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String text) {
                switch (attributeNames.indexOf(attributeName)) {
                    case 0:
                        uri = text;
                        return true;
                    case 1:
                        name = text;
                        return true;
                    case 2:
                        value = text;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (uri != null) {
            writer.writeUriAttribute("w:uri", uri);
        }
        writer.writeUriAttribute("w:name", name);
        writer.writeUriAttribute("w:val", value);
        writer.writeEndElement();
    }
}
