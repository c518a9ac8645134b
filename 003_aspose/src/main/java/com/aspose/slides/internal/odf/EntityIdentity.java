/*
 * Reads a pair of attributes, an entity-type code and an entity id, from an element whose children
 * are skipped. writeTo emits the type and then the id, whatever order the input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EntityIdentity extends ElementReader {
    public EntityIdentity(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Cases follow the order of keys: 0 is entityType and 1 is entityId; any other
                // attribute returns false.
                switch (keys.indexOf(name)) {
                    case 0:
                        entityType = EntityTypeCodes.parse(value);
                        return true;
                    case 1:
                        entityId = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        skipChildren(reader);
    }

    
    public EntityIdentity() {
        resetFields();
    }

    
    private void resetFields() {
        // 0 is the type kept when no entityType attribute is present, and writeTo still writes it
        // out.
        entityType = 0;
    }

    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));
        // entityId is written whether or not it was read.
        writer.writeUriAttribute("entityId", entityId);
        writer.writeEndElement();
    }  


    private int entityType;
    private String entityId;
    
    private static final NameIndex keys = new NameIndex(
        "entityType", "entityId");
}
