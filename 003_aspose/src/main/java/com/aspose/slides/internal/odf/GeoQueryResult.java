/*
 * Gathers every geoChildEntitiesQueryResult child into an ordered list of GeoChildQuery objects.
 * writeTo writes each one back under that same element name with the cx prefix, so reading and
 * then writing keeps the order of the results. No attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoQueryResult extends ElementReader {
    /**
     * Both constructors create the list before use, so writeTo can iterate it even when no results
     * were read.
     */
    private List<GeoChildQuery> results;

    public GeoQueryResult(XmlReader reader) {
        initResults();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child element is parsed by the GeoChildQuery reader, so its nested
                        // geoChildEntitiesQuery and geoChildEntities elements are read there.
                        GeoChildQuery query = new GeoChildQuery(reader);
                        results.addItem(query);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public GeoQueryResult() {
        initResults();
    }

    private void initResults() {
        results = new List<GeoChildQuery>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The finally block disposes the iterator whether or not writing a result fails.
        Iterator iterator = results.iterator();
        try {
            while (iterator.hasNext())
                ((GeoChildQuery) iterator.next()).writeTo("cx", writer, "geoChildEntitiesQueryResult");
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "geoChildEntitiesQueryResult"
            );
}
