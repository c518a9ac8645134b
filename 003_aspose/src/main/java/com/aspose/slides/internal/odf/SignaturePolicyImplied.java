/*
 * Wraps a single SignaturePolicyImplied text child in an outer element. The reading constructor
 * collects that child's text, joining split pieces. The setter fills the same field when the
 * element is built from code. writeTo emits the text child with the "xd" prefix inside whatever
 * element name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignaturePolicyImplied extends ElementReader {
    private String signaturePolicyImplied;

    private static final NameIndex attributeNames = new NameIndex(
            "SignaturePolicyImplied");

    public SignaturePolicyImplied(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only the SignaturePolicyImplied name matches. Any other child gets false and is
                // not stored.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    signaturePolicyImplied = reader.readString();
                    if (!reader.isEmptyElement()) {
                        // For a non-empty child, text pieces are appended until readNodeType
                        // returns 0xF. An empty element keeps just the first readString result.
                        while (reader.readNodeType() != 0xF) {
                            reader.moveNext();
                            signaturePolicyImplied = StringExtensions.concat(signaturePolicyImplied,
                                    reader.readString());
                        }
                    }
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SignaturePolicyImplied() {}

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        // The text child is passed to writeStringElement even when no value was read or set.
        writeStringElement("xd", writer, "SignaturePolicyImplied", signaturePolicyImplied, false);
        writer.writeEndElement();
    }

    public final void setSignaturePolicyImplied(String value) {
        signaturePolicyImplied = value;
    }

}
