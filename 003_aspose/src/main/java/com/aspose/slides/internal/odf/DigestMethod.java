/*
 * Reads and writes an element that carries one Algorithm attribute. The reading constructor stores
 * that attribute and then skips any children. writeTo emits the element with the attribute and
 * closes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DigestMethod extends ElementReader {
    private String algorithm;

    public DigestMethod(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    algorithm = value;
                    return true;
                }
                return false;
            }
        });
        // Nested content is discarded, so anything under this element is lost on a read-write
        // round trip.
        skipChildren(reader);
    }

    public DigestMethod() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        writer.writeUriAttribute("Algorithm", algorithm);
        writer.writeEndElement();
    }

    public final String getAlgorithm() {
        return algorithm;
    }

    public final void setAlgorithm(String value) {
        algorithm = value;
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("Algorithm");
}
