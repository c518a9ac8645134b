/*
 * Holds one reference element's four optional string attributes: ref, name, sheet and a
 * relationship id. The reading constructor stores whichever attributes it recognises, then skips
 * all child content. writeTo writes each attribute only when it is non-null. Before writing the
 * id, it declares the relationships namespace under the prefix r if that namespace is not yet
 * resolvable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalReference extends ElementReader {

    private String ref;

    private String name;

    private String sheet;

    private String relationshipId;

    public ExternalReference(XmlReader reader) {
        // This class has no initFields. Every field starts null and stays null when its attribute
        // is absent, so writeTo then leaves it out.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        ExternalReference.this.ref = val;

                        break;
                    case 1:
                        ExternalReference.this.name = val;

                        break;
                    case 2:
                        ExternalReference.this.sheet = val;

                        break;
                    case 3:
                        ExternalReference.this.relationshipId = val;

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
        // Child content is read past and discarded, so it never reaches writeTo's output.
        skipChildren(reader);
    }

    public ExternalReference() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);
        if (ref != null) {
            writer.writeUriAttribute("ref", ref);
        }

        if (name != null) {
            writer.writeUriAttribute("name", name);
        }

        if (sheet != null) {
            writer.writeUriAttribute("sheet", sheet);
        }

        if (relationshipId != null) {
            // The namespace is declared only when resolveValue returns null for it. This ensures
            // the r prefix used on the next line is declared before the "r:id" attribute is
            // written.
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }

            writer.writeUriAttribute("r:id", relationshipId);
        }

        writer.writeEndElement();
    }

    /**
     * The relationship id is matched under the literal name "r:id", at index 3.
     */
    private static final NameIndex attributeNames = new NameIndex("ref",
            "name",
            "sheet",
            "r:id"
    );
}
