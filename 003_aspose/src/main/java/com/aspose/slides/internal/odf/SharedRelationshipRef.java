/*
 * Keeps the relationship id from the r:id attribute, discards any child content, and writes an
 * element carrying that id back.
 */
package com.aspose.slides.internal.odf;

public class SharedRelationshipRef
        extends com.aspose.slides.internal.odf.ElementReader {
    private String relationshipId;
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;


    public SharedRelationshipRef(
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

    public SharedRelationshipRef() {
    }


    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // The namespace is declared here, under the prefix r, only when the writer cannot already
        // resolve it; otherwise the existing binding is used for the r:id written next.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // The id is null when no r:id attribute was read or when the object came from the
        // parameterless constructor.
        writer.writeUriAttribute("r:id", relationshipId);
        writer.endElement();
    }

    static {
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("r:id");
    }
}
