/*
 * Reads a list of DDE connection declarations and writes them back in the same order. Each
 * dde-connection-decl child becomes a DdeConnection held in connections. writeTo writes every
 * entry as a dde-connection-decl with prefix "text" between the list's start and endElement().
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DdeConnectionList extends ElementReader {
    public DdeConnectionList(XmlReader xmlReader) {
        reset();
        readChildren(xmlReader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Children are matched by name against a one-entry table: only dde-connection-decl
                // gives index 0, and any other name returns false to readChildren.
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    case 0:
                        DdeConnection connection = new DdeConnection(xmlReader);
                        connections.addItem(connection);
                        return true;
                }
                return false;
            }
        });
    }

    private List<DdeConnection> connections;

    /**
     * The default constructor also gets an empty list, so writeTo can iterate it without a null
     * check.
     */
    private void reset() {
        connections = new List();
    }

    public DdeConnectionList() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        Iterator<DdeConnection> connections_enumerator = connections.iterator();
        try {
            while (connections_enumerator.hasNext()) {
                DdeConnection connection = connections_enumerator.next();
                connection.writeTo("text", writer, "dde-connection-decl");
            }
        } finally {
            // The iterator is disposed only when ValueConverter reports it as disposable, and this
            // happens even if a write throws.
            if (ValueConverter.isDisposableIterator(connections_enumerator, IDisposable.class)) ((IDisposable) connections_enumerator).dispose();
        }
        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("dde-connection-decl");
}
