/*
 * Pairs an entity query with the geographic data found for it. Each is read from an optional child
 * element and written back under the cx namespace. The write order is fixed, geoDataEntityQuery
 * before geoData, whatever order the input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataQuery extends ElementReader {
    public GeoDataQuery(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Both cases break to the shared return true; only unknown names return false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated child replaces the earlier object, so only the last of each
                        // name is kept.
                        entityQuery = new EntityReference(reader);
                        break;
                    case 1:
                        geoData = new GeoEntityBounds(reader);
                        break;
                    default:
                        return false;
                }
                
                return true;
            }
        });
    }


    public GeoDataQuery() {
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        
        // A part is written only when its child was read; if neither was read, the element is
        // written with no children.
        if (entityQuery != null)
            entityQuery.writeTo("cx", writer, "geoDataEntityQuery");  
        if (geoData != null)
            geoData.writeTo("cx", writer, "geoData");  
        
        writer.writeEndElement();
    }        


    private EntityReference entityQuery;
    private GeoEntityBounds geoData;
    
    private static final NameIndex keys = new NameIndex(
        "geoDataEntityQuery", "geoData");
}
