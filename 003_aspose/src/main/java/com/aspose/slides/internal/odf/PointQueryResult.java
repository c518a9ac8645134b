/*
 * Keeps a list of PointQuery entries, one for each geoDataPointToEntityQueryResult child, in
 * document order. writeTo writes each entry back under that same child name, between the opening
 * write and writeEndElement. With no entries, it writes only the outer element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PointQueryResult extends ElementReader {
    public PointQueryResult(XmlReader reader) {
        resetFields();
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // keys has a single name, at index 0, so every other child returns false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child is parsed fully before it is added, and repeated children are
                        // all kept.
                        PointQuery entry = new PointQuery(reader);
                        entries.addItem(entry);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
    
    
    public PointQueryResult() {
        resetFields();
    }

    
    private void resetFields() {
        // Both constructors create the list through this method, and nothing else assigns it, so
        // entries is never null when written.
        entries = new List<PointQuery>();
    }

    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer,
                         String name) {
        writer.writeAttribute(namespaceUri, name, null);

        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext())
                ((PointQuery) iterator.next()).writeTo("cx", writer, "geoDataPointToEntityQueryResult");
        } finally {
            // The finally block disposes the iterator, when it implements IDisposable, even if a
            // write throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }        


    private List<PointQuery> entries;
    
    private static final NameIndex keys = new NameIndex(
        "geoDataPointToEntityQueryResult");
}
