/*
 * Reads a table source element: table name, table type and database name from attributes, then
 * connection-resource children and text nodes, kept in read order in one items list of
 * NamedElement entries. The attribute names and the item keys "connection-resource" and "_TEXT"
 * share one NameIndex, so items are dispatched by indices 3 and 4 both when reading and when
 * writing. writeTo writes the table name, then the optional attributes that differ from their
 * reset values, then replays the items.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableSource3 extends ElementReader {
    public TableSource3(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        tableName = value;
                        return true;

                    case 1:
                        // TableTypeConverter gives a code; 0 is the reset value and is never
                        // written.
                        tableType = TableTypeConverter.parse(value);
                        return true;

                    case 2:
                        databaseName = value;
                        return true;
                }
                return false;
            }
        });

        // An empty element leaves items empty, so only attributes are written back.
        if (xmlReader.isEmptyElement())
            return;

        // Read connection-resource children and text content up to the matching end element.
        String bodyElement = xmlReader.getName();

        // passItem records that skip() has already moved the reader, so the next test uses
        // atEndOfElement() instead of hasMoreContent(); the loop ends at the end tag named
        // bodyElement.
        for (boolean passItem = false;
             (passItem && !xmlReader.atEndOfElement()
                     || xmlReader.hasMoreContent())
                     && (xmlReader.getNodeType() != XmlNodeType.EndElement
                     || !StringExtensions.sameName(xmlReader.getName(), bodyElement)); ) {
            passItem = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element)
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    // A connection-resource child is handed to HrefControl and stored under its
                    // key; passItem stays false here.
                    case 3: {
                        HrefControl connection = new HrefControl(xmlReader);
                        items.addItem(new NamedElement("connection-resource", connection));
                    }
                    continue;

                    // Any other child element is skipped whole.
                    default:
                        xmlReader.skip();
                        passItem = true;
                        continue;
                }
            // Each text node is kept as a separate _TEXT item, so its order relative to the
            // connection resources survives.
            if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.CDATA || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                String text = xmlReader.getValue();
                items.addItem(new NamedElement("_TEXT", text));
            }
        }
    }

    private String tableName;
    private int tableType;
    private String databaseName;
    private List<NamedElement> items;

    private void reset() {
        tableType = 0;
        items = new List();
    }

    public TableSource3() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // The table name is written on every call, even when it was never read.
        writer.writeUriAttribute("text:table-name", tableName);

        if (tableType != 0)
            writer.writeUriAttribute("text:table-type", TableTypeConverter.format(tableType));

        if (databaseName != null)
            writer.writeUriAttribute("text:database-name", databaseName);

        Iterator<NamedElement> items_enumerator = items.iterator();
        try {
            while (items_enumerator.hasNext()) {
                NamedElement item = items_enumerator.next();
                // Only the two keys added while reading can occur, so other indices have no
                // branch.
                switch (attributeNames.indexOf(item.getName())) {
                    case 3:
                        ((HrefControl) item.getValue()).writeTo("form", writer, item.getName());
                        break;

                    case 4:
                        writer.writeText((String) item.getValue());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when ValueConverter reports it as disposable, even if
            // a write throws.
            if (ValueConverter.isDisposableIterator(items_enumerator, IDisposable.class)) ((IDisposable) items_enumerator).dispose();
        }
        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("text:table-name", "text:table-type", "text:database-name", "connection-resource", "_TEXT");
}
