/*
 * Reads and writes a database table element with table, type, database, data style and column name
 * attributes plus mixed content. Unlike the readers that use readChildren, it walks the children
 * itself. Connection-resource elements and text nodes go into one ordered list of NamedElement, so
 * writeTo can replay them in document order. Any other child element is skipped and not kept.
 * reset creates that list, so both constructors call it before anything is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DatabaseTable extends ElementReader {
    private String tableName;

    private int tableType;

    private String databaseName;

    private String dataStyleName;

    private String columnName;

    /**
     * Each entry is named either "connection-resource" with an HrefControl value or "_TEXT" with a
     * String value; writeTo picks the cast by that name.
     */
    private List<NamedElement> children;

    public DatabaseTable(XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        tableName = value;
                        return true;
                    case 1:
                        tableType = TableTypeCodec.parse(value);
                        return true;
                    case 2:
                        databaseName = value;
                        return true;
                    case 3:
                        dataStyleName = value;
                        return true;
                    case 4:
                        columnName = value;
                        return true;
                }
                return false;
            }
        });
        // A self-closing element has no content, and running the loop would advance into nodes
        // outside this element.
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect connection resources and text nodes up to the matching end element.
        String name = reader.getLocalName();
        // next is set after skipElement, which already leaves the reader on the following node;
        // the loop condition then reuses that node instead of advancing, unless the reader is at
        // its end, in which case advance() is tried.
        boolean next = false;
        while ((next && reader.isAtEnd() == false) || reader.advance()) {
            next = false;
            // Stops at the end element whose local name matches this element's; unknown nested
            // elements are consumed by skipElement, so their end tags never reach this check.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    switch (attributeKeys.indexOf(reader.getLocalName())) {
                        case 5:
                            HrefControl hrefControl = new HrefControl(reader);
                            children.addItem(new NamedElement("connection-resource", hrefControl));
                            break;
                        default:
                            reader.skipElement();
                            next = true;
                            break;
                    }
                    break;

                case XmlNodeType.Text:
                case XmlNodeType.CDATA:
                // Whitespace nodes are kept as separate _TEXT entries too, so the spacing between
                // children is replayed by writeTo.
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                    String text = reader.getValue();
                    children.addItem(new NamedElement("_TEXT", text));
                    break;
            }
        }
    }

    public DatabaseTable() {
        reset();
    }

    private void reset() {
        tableType = 0;

        this.children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        writer.writeUriAttribute("text:table-name", this.tableName);

        if (this.tableType != 0) {
            writer.writeUriAttribute("text:table-type",
                    TableTypeCodec.format(this.tableType));
        }

        if (this.databaseName != null) {
            writer.writeUriAttribute("text:database-name",
                    this.databaseName);
        }
        if (this.dataStyleName != null) {
            writer.writeUriAttribute("style:data-style-name", this.dataStyleName);
        }

        // columnName, like tableName, is written even if no attribute supplied it.
        writer.writeUriAttribute("text:column-name", this.columnName);

        Iterator<NamedElement> iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = iterator.next();
                // Indexes 5 and 6 are the last two keys; entries with any other name are ignored.
                switch (attributeKeys.indexOf(child.getName())) {
                    case 5:
                        ((HrefControl) child.getValue()).writeTo("form", writer, child.getName());
                        break;
                    case 6:
                        writer.writeText((String) child.getValue());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and this runs even if
            // writing a child throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys =
            new NameIndex("text:table-name", "text:table-type", "text:database-name", "style:data-style-name", "text:column-name", "connection-resource", "_TEXT");
}
