/*
 * Reads a numbered table source element: table name, table type, database name, number format,
 * letter sync flag and a numeric value from attributes, then its connection-resource children and
 * text nodes. Children and text share one ordered items list of NamedElement entries, keyed
 * "connection-resource" or "_TEXT", so writeTo can replay them in the order they were read.
 * Attribute names and both item keys live in one NameIndex, which is why items use indices 6 and
 * 7. writeTo omits each optional attribute that is still at its reset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumberedTableSource extends ElementReader {
    public NumberedTableSource(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        tableName = value;
                        return true;

                    case 1:
                        tableType = TableTypeConverter.parse(value);
                        return true;

                    case 2:
                        databaseName = value;
                        return true;

                    case 3:
                        numFormat = value;
                        return true;

                    case 4:
                        numLetterSync = ElementReader.parseBoolean(value);
                        return true;

                    case 5:
                        // The outer class is named because the handler's parameter is also called
                        // value.
                        NumberedTableSource.this.value = ElementReader.parseLong(value);
                        return true;
                }
                return false;
            }
        });

        // An empty element yields no items, so writeTo writes only attributes.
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
                    // A connection-resource child is handed to HrefControl; passItem stays false,
                    // so the next test goes through hasMoreContent(), as it does after a text
                    // node.
                    case 6: {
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
            // Each text node becomes its own _TEXT item instead of being joined, so its position
            // relative to the connection-resource children is kept.
            if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.CDATA || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                String text = xmlReader.getValue();
                items.addItem(new NamedElement("_TEXT", text));
            }
        }
    }

    private String tableName;
    private int tableType;
    private String databaseName;
    private String numFormat;
    /**
     * -1 means text:num-letter-sync was absent; 1 writes "true" and other values write "false".
     */
    private byte numLetterSync;
    private long value;
    private List<NamedElement> items;

    private void reset() {
        tableType = 0;
        numLetterSync = -1;
        // 4294967295, with all 32 low bits set, marks text:value as unset; the mask leaves it
        // unchanged.
        value = 4294967295L & 0xffffffffL;
        items = new List();
    }

    public NumberedTableSource() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        writer.writeUriAttribute("text:table-name", tableName);

        if (tableType != 0)
            writer.writeUriAttribute("text:table-type", TableTypeConverter.format(tableType));

        if (databaseName != null)
            writer.writeUriAttribute("text:database-name", databaseName);

        if (numFormat != null)
            writer.writeUriAttribute("style:num-format", numFormat);

        if (numLetterSync != -1)
            writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");

        // Both sides are masked to 32 bits, so a parsed 4294967295 is also treated as unset and
        // not written, while for example 5 masks to 5 and is written.
        if ((value & 0xffffffffL) != (4294967295L & 0xffffffffL))
            writer.writeUriAttribute("text:value", NumberParser.formatLong(value));

        Iterator<NamedElement> items_enumerator = items.iterator();
        try {
            while (items_enumerator.hasNext()) {
                NamedElement item = items_enumerator.next();
                switch (attributeNames.indexOf(item.getName())) {
                    // Connection resources are written with prefix "form" and the stored key
                    // connection-resource as the local name.
                    case 6:
                        ((HrefControl) item.getValue()).writeTo("form", writer, item.getName());
                        break;

                    // Text items are written in their original position among the connection
                    // resources.
                    case 7:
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

    private static final NameIndex attributeNames = new NameIndex("text:table-name", "text:table-type", "text:database-name", "style:num-format", "style:num-letter-sync", "text:value", "connection-resource", "_TEXT");
}
