/*
 * Pairs an address query with a list of locations. AddressDetails parses the query from a
 * geoLocationQuery child, and GeoLocationList parses the list from a geoLocations child. Either
 * may be missing, and writeTo writes those present, query first, both under the cx namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoLocationQuery extends ElementReader {
    public GeoLocationQuery(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Positions in keys decide the case: 0 for geoLocationQuery and 1 for
                // geoLocations; other names return false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later child with the same name replaces the earlier result.
                        addressQuery = new AddressDetails(reader);
                        break;
                    case 1:
                        geoLocations = new GeoLocationList(reader);
                        break;
                    default:
                        return false;
                }
                
                return true;
            }
        });
    }


    public GeoLocationQuery() {
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        
        // Null means the child never appeared, and that part is left out of the output.
        if (addressQuery != null)
            addressQuery.writeTo("cx", writer, "geoLocationQuery");  
        if (geoLocations != null)
            geoLocations.writeTo("cx", writer, "geoLocations");  
        
        writer.writeEndElement();
    }        


    private AddressDetails addressQuery;
    private GeoLocationList geoLocations;
    
    private static final NameIndex keys = new NameIndex(
        "geoLocationQuery", "geoLocations");
}
