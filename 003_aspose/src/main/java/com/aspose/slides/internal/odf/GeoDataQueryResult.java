/*
 * Holds a list of GeoDataQuery entries, one for each geoDataEntityQueryResult child, in document
 * order. writeTo writes each entry back under that same child name, between the opening write and
 * writeEndElement, so an empty list still produces the outer element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoDataQueryResult extends ElementReader {
    public GeoDataQueryResult(XmlReader reader) {
        resetFields();
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only index 0 exists in keys, so every other child name returns false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // GeoDataQuery parses each child in full before it is appended, and
                        // repeated children are all kept.
                        GeoDataQuery entry = new GeoDataQuery(reader);
                        entries.addItem(entry);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
    
    
    public GeoDataQueryResult() {
        resetFields();
    }

    
    private void resetFields() {
        // Both constructors set up the list here, and nothing else assigns it, so entries is never
        // null when writeTo runs.
        entries = new List<GeoDataQuery>();
    }

    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);

        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext())
                ((GeoDataQuery) iterator.next()).writeTo("cx", writer, "geoDataEntityQueryResult");
        } finally {
            // Disposal is guarded by the IDisposable check and runs in finally, even if a write
            // throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }        


    private List<GeoDataQuery> entries;
    
    private static final NameIndex keys = new NameIndex(
        "geoDataEntityQueryResult");
}
