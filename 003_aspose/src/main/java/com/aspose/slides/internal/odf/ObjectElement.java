package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The embedded control reference w:control of w:pict and w:object (CT_Control): the control's
 * name, the id of the VML shape that shows it, and the relationship id of its control part. The
 * strings are kept as read; a null one is left out on save.
 */
public class ObjectElement extends ElementReader {
    private String name;
    private String shapeId;
    private String relationshipId;

    /**
     * Positions are the case labels of the attribute handler; r:id is matched under the fixed
     * prefix that readAttributes gives the relationships namespace.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:name",
            "w:shapeid",
            "r:id");

    public ObjectElement(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String text) {
                switch (attributeNames.indexOf(attributeName)) {
                    case 0:
                        name = text;
                        return true;
                    case 1:
                        shapeId = text;
                        return true;
                    case 2:
                        relationshipId = text;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (name != null) {
            writer.writeUriAttribute("w:name", name);
        }
        if (shapeId != null) {
            writer.writeUriAttribute("w:shapeid", shapeId);
        }
        if (relationshipId != null) {
            writer.writeUriAttribute("r:id", relationshipId);
        }
        writer.writeEndElement();
    }
}
