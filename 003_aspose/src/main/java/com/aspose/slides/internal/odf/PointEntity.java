/*
 * Holds an entity-type code and a latitude and longitude read from attributes, with children
 * skipped. Unlike AddressedPoint, writeTo writes all three attributes on every call, type first,
 * even when a coordinate was never read and is still NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointEntity extends ElementReader {
    public PointEntity(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // keys fixes the cases: entityType 0, latitude 1, longitude 2; anything else
                // returns false.
                switch (keys.indexOf(name)) {
                    case 0:
                        entityType = EntityTypeCodes.parse(value);
                        return true;
                    case 1:
                        // The inherited parseDouble turns the attribute text into the coordinate,
                        // replacing the NaN default.
                        latitude = parseDouble(value);
                        return true;
                    case 2:
                        longitude = parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        // Child nodes carry nothing this class keeps.
        skipChildren(reader);
    }

    
    public PointEntity() {
        resetFields();
    }

    
    private void resetFields() {
        entityType = 0;
        // NaN marks an unread coordinate; it is not filtered out when writing.
        latitude = Double.NaN;
        longitude = Double.NaN;
    }

    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));
        // NumberParser.format turns each double into attribute text.
        writer.writeUriAttribute("latitude", NumberParser.format(latitude));
        writer.writeUriAttribute("longitude", NumberParser.format(longitude));
        writer.writeEndElement();
    }  


    private int entityType;
    private double latitude;
    private double longitude;
    
    private static final NameIndex keys = new NameIndex(
        "entityType", "latitude", "longitude");
}
