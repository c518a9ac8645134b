/*
 * Reads a single r:id attribute, skips any children, and writes the element back carrying that id.
 */
package com.aspose.slides.internal.odf;

public class RelationshipRef2
        extends com.aspose.slides.internal.odf.ElementReader {
    private String relationshipId;
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

    public RelationshipRef2(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        relationshipId = attrValue;
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public RelationshipRef2() {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // When resolveValue gives null for the relationships namespace URI, the element declares
        // it as xmlns:r so that the "r:" prefix on the id written next is bound.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // Written as is; it stays null if the element was read without r:id or built by the
        // parameterless constructor.
        writer.writeUriAttribute("r:id", relationshipId);
        writer.endElement();
    }

    static {
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("r:id");
    }
}
