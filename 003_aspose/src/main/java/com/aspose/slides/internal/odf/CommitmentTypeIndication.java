/*
 * Models an element with a nested CommitmentTypeId child and an AllSignedDataObjects text child.
 * When reading, each child is dispatched by local name, and the text child's pieces are
 * concatenated. writeTo emits the nested identifier first and the text second. Callers building
 * one from code reach the nested part through getCommitmentTypeId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommitmentTypeIndication extends ElementReader {
    private CommitmentTypeId commitmentTypeId;
    private String allSignedDataObjects;

    private static final NameIndex attributeNames = new NameIndex(
            "CommitmentTypeId", "AllSignedDataObjects");

    public CommitmentTypeIndication(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The nested element is parsed by CommitmentTypeId's own reading constructor,
                    // which consumes that child's content.
                    commitmentTypeId = new CommitmentTypeId(reader);
                    return true;
                case 1:
                    allSignedDataObjects = reader.readString();
                    if (reader.isEmptyElement()) return true;
                    // Text is appended piece by piece until readNodeType returns 0xF, so a split
                    // value is kept whole.
                    while (reader.readNodeType() != 0xF) {
                        reader.moveNext();
                        allSignedDataObjects = StringExtensions.concat(allSignedDataObjects, reader.readString());
                    }
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public CommitmentTypeIndication() {
        // A fresh empty identifier is created here, so getCommitmentTypeId returns an object the
        // caller can fill with its setters.
        commitmentTypeId = new CommitmentTypeId();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        // Output order follows call order, so CommitmentTypeId always precedes
        // AllSignedDataObjects in the written element.
        commitmentTypeId.writeTo("xd", writer, "CommitmentTypeId");

        writeStringElement("xd", writer, "AllSignedDataObjects", allSignedDataObjects, false);

        writer.writeEndElement();
    }

    public final CommitmentTypeId getCommitmentTypeId() {
        return commitmentTypeId;
    }

    public final void setAllSignedDataObjects(String value) {
        allSignedDataObjects = value;
    }

}
