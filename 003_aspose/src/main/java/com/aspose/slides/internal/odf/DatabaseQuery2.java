/*
 * Holds one database-query element: table name, table type, database name and condition
 * attributes, plus an optional connection-resource child. The constructor that takes an XmlReader
 * fills these fields from the XML, and writeTo writes them back in a fixed order. The no-argument
 * constructor leaves every field unset so the element can be built in code. Both constructors call
 * reset, so tableType starts at 0, which writeTo treats as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseQuery2 extends ElementReader {
    private String tableName;

    /**
     * Holds a code from TableTypeCodec.parse; 0 means not set and suppresses the text:table-type
     * attribute on output.
     */
    private int tableType;

    private String databaseName;

    private String condition;

    private HrefControl connectionResource;

    public DatabaseQuery2(XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                // The case numbers follow the order of attributeKeys, so reordering that list
                // changes which field each attribute lands in; false reports the attribute as not
                // handled.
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
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Child elements are matched by local name against the same key list; only index
                // 4, connection-resource, is taken, and HrefControl parses it from the reader.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 4:
                        connectionResource = new HrefControl(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public DatabaseQuery2() {
        reset();
    }

    private void reset() {
        tableType = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        // tableName is written even when null, while the optional fields below are written only
        // when set.
        writer.writeUriAttribute("text:table-name", this.tableName);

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

        if (this.connectionResource != null) {
            this.connectionResource.writeTo("form", writer,
                    "connection-resource");
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys =
            new NameIndex("text:table-name", "text:table-type", "text:database-name", "text:condition", "connection-resource");
}
