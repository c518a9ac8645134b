/*
 * Reads and writes an element that holds two text children, Identifier and Description, keeping
 * each one as a plain string. The reading constructor walks the children through readChildren, and
 * its handler looks up each child's local name in attributeNames. The no-argument constructor and
 * the two setters build the same data from code. writeTo then emits it with the "xd" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommitmentTypeId extends ElementReader {
    private String identifier;
    private String description;

    /**
     * The position of each name is what the handler switches on. Case 0 fills identifier and case
     * 1 fills description, so reordering these names would swap which field a child lands in.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "Identifier", "Description");

    public CommitmentTypeId(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    identifier = reader.readString();
                    if (reader.isEmptyElement()) return true;
                    // Text of a non-empty element can come back in pieces. Each further readString
                    // result is appended until readNodeType returns 0xF, so text delivered as "ab"
                    // and then "c" ends up as "abc".
                    while (reader.readNodeType() != 0xF) {
                        reader.moveNext();
                        identifier = StringExtensions.concat(identifier, reader.readString());
                    }
                    return true;
                case 1:
                    description = reader.readString();
                    if (reader.isEmptyElement()) return true;
                    while (reader.readNodeType() != 0xF) {
                        reader.moveNext();
                        description = StringExtensions.concat(description, reader.readString());
                    }
                    return true;
                default:
                    // Returning false reports the child as not handled, so names outside the index
                    // are left to readChildren.
                    return false;
                }
            }
        });
    }

    public CommitmentTypeId() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        writeStringElement("xd", writer, "Identifier", identifier, false);
        // Identifier goes to writeStringElement whether or not it is set. Description is written
        // only when it is non-null.
        if (description != null)
            writeStringElement("xd", writer, "Description", description, false);
        writer.writeEndElement();
    }

    public final void setIdentifier(String value) {
        identifier = value;
    }

    public final void setDescription(String value) {
        description = value;
    }

}
