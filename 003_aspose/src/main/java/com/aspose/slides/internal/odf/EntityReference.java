/*
 * Carries an entity-type code and an entity id read from attributes. The element's children are
 * skipped, and writeTo emits the type and then the id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EntityReference extends ElementReader {
    public EntityReference(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // keys gives 0 for entityType and 1 for entityId; other names fall to default and
                // return false.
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
        
        // Nothing below this element is kept, so writing it back produces an element with
        // attributes only.
        skipChildren(reader);
    }

    
    public EntityReference() {
        resetFields();
    }

    
    private void resetFields() {
        // Type 0 is kept when no entityType attribute was read, and it is written out like a
        // parsed code.
        entityType = 0;
    }
    
    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));
        writer.writeUriAttribute("entityId", entityId);
        writer.writeEndElement();
    }


    private int entityType;
    private String entityId;
    
    private static final NameIndex keys = new NameIndex(
        "entityType", "entityId");
}
