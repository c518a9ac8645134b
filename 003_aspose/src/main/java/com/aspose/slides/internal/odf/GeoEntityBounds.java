package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoEntityBounds extends ElementReader {
    public GeoEntityBounds(XmlReader reader) {
        resetFields();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are positions in keys. A child name used as an attribute (index 6
                // or 7) goes to default and returns false.
                switch (keys.indexOf(name)) {
                    case 0:
                        entityName = value;
                        return true;
                    case 1:
                        entityId = value;
                        return true;
                    case 2:
                        // The inherited parseDouble parses each bound, overwriting the NaN from
                        // resetFields; a bound missing from the input stays NaN.
                        east = parseDouble(value);
                        return true;
                    case 3:
                        west = parseDouble(value);
                        return true;
                    case 4:
                        north = parseDouble(value);
                        return true;
                    case 5:
                        south = parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only indexes 6 and 7 are handled here, so a child named like one of the
                // attributes is refused.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 6:
                        polygons = new PolygonList(reader);
                        break;
                    case 7:
                        copyrights = new CopyrightList(reader);
                        break;
                    default:
                        return false;
                }
                
                return true;
            }
        });
    }
    
    
    public GeoEntityBounds() {
        resetFields();
    }


    private void resetFields() {
        // NaN marks a bound that was not read.
        east = Double.NaN;
        west = Double.NaN;
        north = Double.NaN;
        south = Double.NaN;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        
        writer.writeAttribute(namespaceUri, name, null);
        writer.writeUriAttribute("entityName", entityName);
        writer.writeUriAttribute("entityId", entityId);
        // The four bounds are written on every call, whether parsed or still NaN; unlike
        // AddressedPoint, there is no NaN test before writing.
        writer.writeUriAttribute("east", NumberParser.format(east));
        writer.writeUriAttribute("west", NumberParser.format(west));
        writer.writeUriAttribute("north", NumberParser.format(north));
        writer.writeUriAttribute("south", NumberParser.format(south));

        if (polygons != null)
            polygons.writeTo("cx", writer, "geoPolygons");
        if (copyrights != null)
            copyrights.writeTo("cx", writer, "copyrights");
        
        writer.writeEndElement();
    }        


    private String entityName;
    private String entityId;
    private double east;
    private double west;
    private double north;
    private double south;
    private PolygonList polygons;
    private CopyrightList copyrights;
    
    private static final NameIndex keys = new NameIndex(
        "entityName", 
        "entityId",
        "east",
        "west",
        "north",
        "south",
        "geoPolygons",
        "copyrights");     
}
