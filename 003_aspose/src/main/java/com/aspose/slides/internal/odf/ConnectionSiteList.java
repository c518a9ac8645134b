/*
 * Keeps an ordered list of ConnectionSite entries, built either from "cxn" children of an XML
 * element or through addConnectionSite, and writes each back as an "a:cxn" child in list order.
 * Both constructors call initList first, so the list exists before any child is read or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConnectionSiteList extends ElementReader {
    private List<ConnectionSite> items;
    private static final NameIndex childNames = new NameIndex("cxn");

    public ConnectionSiteList(XmlReader reader) {
        super();
        this.initList();
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Each "cxn" child becomes a new ConnectionSite appended in document order; other
                // children are left unhandled.
                switch (ConnectionSiteList.childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        ConnectionSite item = new ConnectionSite(reader);
                        ConnectionSiteList.this.items.addItem(item);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public ConnectionSiteList() {
        super();
        this.initList();
    }

    private void initList() {
        this.items = new List<ConnectionSite>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // With no items this writes just the empty wrapper element.
        Iterator iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                ConnectionSite item = (ConnectionSite) iterator.next();
                item.writeTo("a", writer, "cxn");
            }
        } finally {
            // The iterator is disposed only when ValueConverter reports it as IDisposable, and the
            // finally block runs even when writing an item throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Appends a fresh site with an empty position and returns it, so the caller can fill in the
     * angle and the position.
     */
    public final ConnectionSite addConnectionSite() {
        ConnectionSite item = new ConnectionSite();
        this.items.addItem(item);
        return item;
    }

    public final ConnectionSite[] getConnectionSites() {
        return this.items.toArray(new ConnectionSite[0]);
    }
}
