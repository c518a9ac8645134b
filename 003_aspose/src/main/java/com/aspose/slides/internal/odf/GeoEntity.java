/*
 * Reads a geo entity that has an entityId attribute and an optional geoChildTypes child, parsed
 * into an EntityTypeFilter. writeTo writes both back, using the cx prefix for the child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoEntity extends ElementReader {
    private String entityId;
    private EntityTypeFilter childTypes;

    /**
     * Attributes are read before children. Both handlers look names up in the same attributeKeys
     * list, so entityId is matched only as an attribute (case 0) and geoChildTypes only as a child
     * (case 1).
     */
    public GeoEntity(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        entityId = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 1:
                        childTypes = new EntityTypeFilter(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public GeoEntity() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // entityId is written unconditionally, even for an instance built with the no-argument
        // constructor, where it stays null.
        writer.writeUriAttribute("entityId", entityId);
        // The child element appears only when one was read; otherwise the element holds just the
        // attribute.
        if (childTypes != null)
            childTypes.writeTo("cx", writer, "geoChildTypes");
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "entityId",
                    "geoChildTypes"
            );
}
