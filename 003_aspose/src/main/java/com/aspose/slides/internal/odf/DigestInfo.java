/*
 * Holds a digest method and a digest value for one element, read from XML and written back out.
 * The reading constructor walks the children: it hands DigestMethod to its own class and builds
 * DigestValue from text gathered over several reads. writeTo emits DigestMethod and then
 * DigestValue inside the element name given by the caller. The no-argument constructor creates an
 * empty DigestMethod, so code can fill it through getDigestMethod and setDigestValue before
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DigestInfo extends ElementReader {
    private DigestMethod digestMethod;
    private String digestValue;

    public DigestInfo(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // The lookup uses the reader's current element name, so DigestMethod maps to 0 and
                // DigestValue to 1; any other child returns false and is left to the base reader.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 0:
                    digestMethod = new DigestMethod(reader);
                    break;
                case 1:
                    digestValue = reader.readString();
                    // An empty element has no closing tag to wait for, so the gathering loop is
                    // skipped.
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    // Append text until the end element (node type 15) is reached
                    while (reader.getNodeType() != XmlNodeType.EndElement) {
                        reader.read();
                        digestValue = StringExtensions.concat(digestValue, reader.readString());
                    }
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public DigestInfo() {
        digestMethod = new DigestMethod();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        digestMethod.writeTo("", writer, "DigestMethod");
        writeStringElement("", writer, "DigestValue", digestValue, false);
        writer.writeEndElement();
    }

    public final DigestMethod getDigestMethod() {
        return digestMethod;
    }

    public final void setDigestValue(String value) {
        digestValue = value;
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("DigestMethod", "DigestValue");
}
