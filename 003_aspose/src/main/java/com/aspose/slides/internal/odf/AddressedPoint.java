/*
 * Holds a located point: latitude and longitude, an entity name and type, and an optional nested
 * postal address. The reading constructor takes the attributes first and then the child elements.
 * Both passes match names against one table, whose first four entries are attribute names and
 * whose fifth is the only child name. writeTo mirrors this order: attributes first, then the
 * address under the cx namespace, then the closing call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AddressedPoint extends ElementReader {
    public AddressedPoint(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Index 4 ("address") is a child name, so an attribute with that name lands in
                // default and is not taken.
                switch (keys.indexOf(name)) {
                    case 0:
                        // The inherited parseDouble turns the text into a number, replacing the
                        // NaN set by resetFields.
                        latitude = parseDouble(value);
                        return true;
                    case 1:
                        longitude = parseDouble(value);
                        return true;
                    case 2:
                        entityName = value;
                        return true;
                    case 3:
                        entityType = EntityTypeCodes.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The name is taken from the outer reader rather than the child parameter. A child
                // named after one of the attributes gets index 0 to 3 and returns false here.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 4:
                        // A later address child replaces an earlier one, so only the last is kept.
                        address = new PostalAddress(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    
    public AddressedPoint() {
        resetFields();
    }

    
    private void resetFields() {
        // NaN marks a coordinate that was never read; writeTo tests for it before writing.
        latitude = Double.NaN;
        longitude = Double.NaN;
        entityType = 0;
    }
    
    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        
        // FloatUtil.isNaN keeps unread coordinates out of the output, while entityName and
        // entityType below are written on every call.
        if (!FloatUtil.isNaN(latitude))
            writer.writeUriAttribute("latitude", NumberParser.format(latitude));
        if (!FloatUtil.isNaN(longitude))
            writer.writeUriAttribute("longitude", NumberParser.format(longitude));
        writer.writeUriAttribute("entityName", entityName);
        writer.writeUriAttribute("entityType",
                                 EntityTypeCodes.format(entityType));

        if (address != null)
            address.writeTo("cx", writer, "address");        
        
        writer.writeEndElement();    
    } 


    private double latitude;
    private double longitude;
    private String entityName;
    private int entityType;
    private PostalAddress address;

    
    private static final NameIndex keys = new NameIndex(
        "latitude", "longitude", "entityName", "entityType", "address");
}
