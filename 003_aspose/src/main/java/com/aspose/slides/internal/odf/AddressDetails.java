/*
 * Holds one address-query element: four optional string parts and an entity-type code. The reading
 * constructor takes them from the element's attributes through a shared name table and keeps
 * nothing from child content. writeTo emits them again in a fixed order, so reading and then
 * writing carries the recognized attributes through.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AddressDetails extends ElementReader {
    public AddressDetails(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // keys.indexOf gives the attribute name's position in keys, and the case numbers
                // must follow that order, so inserting a name into keys shifts every case after
                // it. Unknown names fall to default and return false.
                switch (keys.indexOf(name)) {
                    case 0:
                        countryRegion = value;
                        return true;
                    case 1:
                        adminDistrict1 = value;
                        return true;
                    case 2:
                        adminDistrict2 = value;
                        return true;
                    case 3:
                        postalCode = value;
                        return true;
                    case 4:
                        // The text code becomes an int through EntityTypeCodes; the field keeps 0
                        // from resetFields when the attribute is absent.
                        entityType = EntityTypeCodes.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // The attributes are all this element carries; no child node is stored.
        skipChildren(reader);
    }


    public AddressDetails() {
        resetFields();
    }

    
    private void resetFields() {
        entityType = 0;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);

        // Each string part is written only when it was read, so an absent attribute stays absent
        // in the output.
        if (countryRegion != null)
            writer.writeUriAttribute("countryRegion", countryRegion);
        if (adminDistrict1 != null)
            writer.writeUriAttribute("adminDistrict1", adminDistrict1);
        if (adminDistrict2 != null)
            writer.writeUriAttribute("adminDistrict2", adminDistrict2);
        if (postalCode != null)
            writer.writeUriAttribute("postalCode", postalCode);

        // entityType has no absent state and is written on every call, as whatever
        // EntityTypeCodes.format gives for 0 when the input lacked it.
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));
        writer.writeEndElement();
    }         


    private String countryRegion;
    private String adminDistrict1;
    private String adminDistrict2;
    private String postalCode;
    private int entityType;
    
    private static final NameIndex keys = new NameIndex(
        "countryRegion", "adminDistrict1", "adminDistrict2",
        "postalCode", "entityType");
}
