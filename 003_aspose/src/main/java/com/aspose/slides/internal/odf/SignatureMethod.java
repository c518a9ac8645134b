/*
 * Reads and writes an element with a single Algorithm attribute. The reading constructor stores
 * that attribute and skips any children, and writeTo emits the element with it. Only a setter is
 * offered, so code sets the algorithm before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureMethod extends ElementReader {
    private String algorithm;

    public SignatureMethod(XmlReader reader) {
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
        skipChildren(reader);
    }

    public SignatureMethod() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        // The Algorithm attribute is passed to the writer on every call, whether or not
        // setAlgorithm was called.
        writer.writeUriAttribute("Algorithm", algorithm);
        writer.writeEndElement();
    }

    public final void setAlgorithm(String value) {
        algorithm = value;
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("Algorithm");
}
