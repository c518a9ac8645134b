/*
 * Reads and writes one database row-range element: table name, table type, database name,
 * condition and row number attributes, plus an optional connection-resource child parsed as an
 * HrefControl. The reading constructor dispatches each attribute by its position in attributeKeys.
 * writeTo writes the attributes back in a fixed order and skips those still at their unset values.
 * Both constructors run reset, so tableType is 0 and rowNumber holds its sentinel before any
 * parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseRowRange extends ElementReader {
    private String tableName;

    private int tableType;

    private String databaseName;

    private String condition;

    /**
     * A long can hold the sentinel 4294967295, which is larger than any positive int.
     */
    private long rowNumber;

    private HrefControl connectionResource;

    public DatabaseRowRange(XmlReader reader) {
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
                        condition = value;
                        return true;
                    case 4:
                        rowNumber = ElementReader.parseLong(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Only index 5, connection-resource, is taken as a child; any other child element
                // is reported as not handled.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 5:
                        connectionResource = new HrefControl(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public DatabaseRowRange() {
        reset();
    }

    private void reset() {
        tableType = 0;

        // 0xFFFFFFFF marks the row number as not set.
        rowNumber = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        writer.writeUriAttribute("text:table-name", this.tableName);

        // 0 is the reset value and means no table type was read.
        if (this.tableType != 0) {
            writer.writeUriAttribute("text:table-type",
                    TableTypeCodec.format(this.tableType));
        }

        if (this.databaseName != null) {
            writer.writeUriAttribute("text:database-name",
                    this.databaseName);
        }
        if (this.condition != null) {
            writer.writeUriAttribute("text:condition", this.condition);
        }

        // Only the low 32 bits are compared, so the default 4294967295 is omitted, while a parsed
        // value such as 12 is written as "12".
        if ((this.rowNumber & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("text:row-number",
                    NumberParser.formatLong(this.rowNumber));
        }

        if (this.connectionResource != null) {
            this.connectionResource.writeTo("form", writer,
                    "connection-resource");
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys =
            new NameIndex("text:table-name", "text:table-type", "text:database-name", "text:condition", "text:row-number", "connection-resource");
}
