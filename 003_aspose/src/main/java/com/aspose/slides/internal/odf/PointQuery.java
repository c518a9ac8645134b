/*
 * Pairs a point query with an entity identity. PointEntity reads the point query from a
 * geoDataPointQuery child, and EntityIdentity reads the identity from a geoDataPointToEntityQuery
 * child. Each is optional; writeTo writes those present in that order under the cx namespace and
 * then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointQuery extends ElementReader {
    public PointQuery(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // keys gives 0 for geoDataPointQuery and 1 for geoDataPointToEntityQuery. Both
                // cases break to return true, and other names return false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated child overwrites the object read before it.
                        pointQuery = new PointEntity(reader);
                        break;
                    case 1:
                        pointToEntityQuery = new EntityIdentity(reader);
                        break;
                    default:
                        return false;
                }
                
                return true;
            }
        });
    }


    public PointQuery() {
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);
        
        // Null marks a child that was absent, and that part is not written.
        if (pointQuery != null)
            pointQuery.writeTo("cx", writer, "geoDataPointQuery");  
        if (pointToEntityQuery != null)
            pointToEntityQuery.writeTo("cx", writer,
                                        "geoDataPointToEntityQuery");  
        
        writer.writeEndElement();
    }        


    private PointEntity pointQuery;
    private EntityIdentity pointToEntityQuery;
    
    private static final NameIndex keys = new NameIndex(
        "geoDataPointQuery", "geoDataPointToEntityQuery");
}
