/*
 * Holds the nine integer coordinates of an ODF table cell range: a single column, row and table,
 * plus the start and end column, row and table. They are read from attributes and written back.
 * The reader constructor fills the fields from matching attributes and then skips any child
 * content. writeTo emits an element carrying only the non-zero coordinates. Zero is every field's
 * default and also means "absent", so a round trip drops any coordinate whose value is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellRange extends ElementReader {
    private int column;
    private int row;
    private int table;
    private int startColumn;
    private int startRow;
    private int startTable;
    private int endColumn;
    private int endRow;
    private int endTable;

    /**
     * Sets every coordinate to zero, which writeTo reads as "not present"; both constructors call
     * it first.
     */
    private void initFields() {
        column = 0;
        row = 0;
        table = 0;
        startColumn = 0;
        startRow = 0;
        startTable = 0;
        endColumn = 0;
        endRow = 0;
        endTable = 0;
    }

    /**
     * Each name's position in this list is the case label in the reader constructor's attribute
     * switch, so reordering names here would send values into the wrong fields.
     */
    private static final NameIndex attributeNames = new NameIndex("table:column", "table:row", "table:table",
            "table:start-column", "table:start-row", "table:start-table", "table:end-column", "table:end-row",
            "table:end-table");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        // Opens the element. Each attribute below is skipped when its field is 0: a start-row
        // parsed as 3 is written back as "3", while a parsed 0 is not written at all.
        writer.writeAttribute(writerPrefix, name, null);
        if (column != 0) {
            writer.writeUriAttribute("table:column", NumberParser.formatInt(column));
        }
        if (row != 0) {
            writer.writeUriAttribute("table:row", NumberParser.formatInt(row));
        }
        if (table != 0) {
            writer.writeUriAttribute("table:table", NumberParser.formatInt(table));
        }
        if (startColumn != 0) {
            writer.writeUriAttribute("table:start-column", NumberParser.formatInt(startColumn));
        }
        if (startRow != 0) {
            writer.writeUriAttribute("table:start-row", NumberParser.formatInt(startRow));
        }
        if (startTable != 0) {
            writer.writeUriAttribute("table:start-table", NumberParser.formatInt(startTable));
        }
        if (endColumn != 0) {
            writer.writeUriAttribute("table:end-column", NumberParser.formatInt(endColumn));
        }
        if (endRow != 0) {
            writer.writeUriAttribute("table:end-row", NumberParser.formatInt(endRow));
        }
        if (endTable != 0) {
            writer.writeUriAttribute("table:end-table", NumberParser.formatInt(endTable));
        }
        writer.writeEndElement();
    }

    public CellRange(final XmlReader reader) {
        initFields();
        // Each recognised attribute is parsed as an int and stored; returning true tells
        // readAttributes the attribute was consumed.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {

                switch (attributeNames.indexOf(name)) {
                case 0: // table:column
                    column = NumberParser.parseInt(value);
                    return true;
                case 1: // table:row
                    row = NumberParser.parseInt(value);
                    return true;
                case 2: // table:table
                    table = NumberParser.parseInt(value);
                    return true;
                case 3: // table:start-column
                    startColumn = NumberParser.parseInt(value);
                    return true;
                case 4: // table:start-row
                    startRow = NumberParser.parseInt(value);
                    return true;
                case 5: // table:start-table
                    startTable = NumberParser.parseInt(value);
                    return true;
                case 6: // table:end-column
                    endColumn = NumberParser.parseInt(value);
                    return true;
                case 7: // table:end-row
                    endRow = NumberParser.parseInt(value);
                    return true;
                case 8: // table:end-table
                    endTable = NumberParser.parseInt(value);
                    return true;
                }

                // Names outside the nine known attributes fall through to false and leave every
                // field unchanged.
                return false;

            }
        });
        // This class keeps nothing from child nodes, so they are passed over.
        skipChildren(reader);
    }

    /**
     * Builds an empty range whose writeTo output has no coordinate attributes.
     */
    public CellRange() {
        initFields();
    }
}
