/*
 * Reads an entity's name, id and type code from attributes, skipping children, and writes the
 * three back in the order name, id, type. The int type passes through EntityTypeCodes in both
 * directions: text to int on read and int to text on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EntityInfo extends ElementReader {
    public EntityInfo(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are the positions in keys: entityName 0, entityId 1, entityType 2.
                switch (keys.indexOf(name)) {
                    case 0:
                        entityName = value;
                        return true;
                    case 1:
                        entityId = value;
                        return true;
                    case 2:
                        entityType = EntityTypeCodes.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    
    public EntityInfo() {
        resetFields();
    }

    
    private void resetFields() {
        // This is the type code when the attribute is absent; writeTo formats it like any other
        // code.
        entityType = 0;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        // Both string attributes are written even when they were never read, unlike the null
        // checks used for optional parts in AddressDetails.
        writer.writeUriAttribute("entityName", entityName);
        writer.writeUriAttribute("entityId", entityId);
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));
        writer.writeEndElement();
    }        

    
    private String entityName;
    private String entityId;
    private int entityType;
    
    private static final NameIndex keys = new NameIndex(
        "entityName", "entityId", "entityType");
}
