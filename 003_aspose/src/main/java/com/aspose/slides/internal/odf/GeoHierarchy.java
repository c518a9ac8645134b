/*
 * Collects the geoHierarchyEntity children of an element into an ordered list of EntityInfo
 * objects. writeTo writes them back in the same order, each as cx:geoHierarchyEntity. The handler
 * refuses any other child, and no attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoHierarchy extends ElementReader {
    /**
     * Both constructors create the list before anything else runs, so it is there for the handler
     * and for writeTo.
     */
    private List<EntityInfo> entities;

    public GeoHierarchy(XmlReader reader) {
        initEntities();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each entity parses its own element from the shared reader and is
                        // appended, so the list keeps source order.
                        EntityInfo entityInfo = new EntityInfo(reader);
                        entities.addItem(entityInfo);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public GeoHierarchy() {
        initEntities();
    }

    private void initEntities() {
        entities = new List<EntityInfo>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // An empty list produces an element with no children. The finally block disposes the
        // iterator when it is IDisposable, even if an entry's writeTo throws.
        Iterator iterator = entities.iterator();
        try {
            while (iterator.hasNext())
                ((EntityInfo) iterator.next()).writeTo("cx", writer, "geoHierarchyEntity");
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "geoHierarchyEntity"
            );
}
