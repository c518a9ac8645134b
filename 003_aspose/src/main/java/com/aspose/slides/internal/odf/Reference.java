/*
 * Holds the single ref attribute of an element as a raw string and writes it back unchanged; child
 * elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Reference extends ElementReader {
    private String reference;

    private static final NameIndex attributeNames = new NameIndex(
            "ref");


    /**
     * No defaults are set, so reference stays null when the element has no ref attribute.
     */
    public Reference(final XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.getIndex(localName)) {
                    case 0: 
                        reference = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public Reference() {
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);
        // ref is written on every call with whatever reference holds, null included when it was
        // neither read nor set through setReference.
        reader.writeUriAttribute("ref", reference);
        reader.writeEndElement();
    }

    public final String getReference() {
        return reference;
    }

    /**
     * Replaces the value writeTo emits; nothing is validated.
     */
    public final void setReference(String value) {
        reference = value;
    }
}
