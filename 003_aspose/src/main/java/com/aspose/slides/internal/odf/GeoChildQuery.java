/*
 * Reads a geo query element with up to two optional children: a geoChildEntitiesQuery parsed as a
 * GeoEntity and a geoChildEntities parsed as a GeoHierarchy. writeTo writes back only the children
 * that were present, each with the cx prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoChildQuery extends ElementReader {
    private GeoEntity childTypesQuery;
    private GeoHierarchy childEntities;

    public GeoChildQuery(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Both recognized cases break out to the shared return true, and any other child
                // returns false. A repeated child replaces the earlier one.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        childTypesQuery = new GeoEntity(reader);
                        break;
                    case 1:
                        childEntities = new GeoHierarchy(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public GeoChildQuery() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Children are written in a fixed order, query before entities, whatever their order in
        // the source.
        if (childTypesQuery != null)
            childTypesQuery.writeTo("cx", writer, "geoChildEntitiesQuery");
        if (childEntities != null)
            childEntities.writeTo("cx", writer, "geoChildEntities");
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "geoChildEntitiesQuery",
                    "geoChildEntities"
            );
}
