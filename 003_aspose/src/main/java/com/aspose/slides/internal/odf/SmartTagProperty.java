/*
 * Holds three optional string attributes, namespaceUri, name and url, read from an element and
 * written back. Fields that are still null are left out by writeTo, and child elements are not
 * kept. The no-arg constructor leaves all three null, and nothing in this class sets them outside
 * the reading constructor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagProperty extends ElementReader {
    private String namespaceUri;

    private String name;

    private String url;

    public SmartTagProperty(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                // The parameter is named attrName so it does not hide the name field that case 1
                // assigns.
                switch (childNames.indexOf(attrName)) {
                    case 0:
                        namespaceUri = value;
                        return true;
                    case 1:
                        name = value;
                        return true;
                    case 2:
                        url = value;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public SmartTagProperty() {
    }

    private static final NameIndex childNames = new NameIndex("namespaceUri", "name", "url");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Starts the element with the caller's prefix and no namespace. It is closed by
        // writeEndElement below.
        writer.writeAttribute(prefix, elementName, null);
        if (namespaceUri != null)
            writer.writeUriAttribute("namespaceUri", namespaceUri);
        if (name != null)
            writer.writeUriAttribute("name", name);
        if (url != null)
            writer.writeUriAttribute("url", url);
        writer.writeEndElement();
    }
}
