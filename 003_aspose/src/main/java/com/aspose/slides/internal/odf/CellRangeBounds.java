/*
 * Reads a cell-range bounds element whose nine integer attributes (column, row, table and their
 * start and end forms) arrive as table-prefixed names, and writes the same element back. Both
 * constructors call setDefaults first, so every field starts at zero. The reading constructor then
 * looks each attribute name up in ATTRIBUTE_NAMES and uses the returned index to choose the field
 * to set; it skips any child elements. writeTo emits only the nonzero fields, so a value read as 0
 * and a value never present produce the same output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellRangeBounds extends ElementReader
{
    // #region Fields
    private int column;

    private int row;

    private int table;

    private int startColumn;

    private int startRow;

    private int startTable;

    private int endColumn;

    private int endRow;

    private int endTable;

    // #endregion

    // #region ctors
    public CellRangeBounds(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // The case numbers are positions in ATTRIBUTE_NAMES. Reordering the names passed
                // to that NameIndex without reordering these cases would store values in the wrong
                // fields.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        column = NumberParser.parseInt(value);
                        return true;
                    }
                    case 1:
                    {
                        row = NumberParser.parseInt(value);
                        return true;
                    }
                    case 2:
                    {
                        table = NumberParser.parseInt(value);
                        return true;
                    }
                    case 3:
                    {
                        startColumn = NumberParser.parseInt(value);
                        return true;
                    }
                    case 4:
                    {
                        startRow = NumberParser.parseInt(value);
                        return true;
                    }
                    case 5:
                    {
                        startTable = NumberParser.parseInt(value);
                        return true;
                    }
                    case 6:
                    {
                        endColumn = NumberParser.parseInt(value);
                        return true;
                    }
                    case 7:
                    {
                        endRow = NumberParser.parseInt(value);
                        return true;
                    }
                    case 8:
                    {
                        endTable = NumberParser.parseInt(value);
                        return true;
                    }
                    // Any name not in ATTRIBUTE_NAMES lands here and is reported as not handled by
                    // returning false.
                    default:
                        return false;
                }
            }
        });
        // Child content is not kept; the element is consumed as a whole.
        skipChildren(reader);
    }

    /**
     * Builds an all-zero instance without reading any XML.
     */
    public CellRangeBounds()
    {
        setDefaults();
    }

    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // Zero doubles as the "not present" marker that writeTo checks before writing each
        // attribute.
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

    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The output starts here from the given prefix and local name and is closed by
        // writeEndElement; the attributes are written in between.
        writer.writeAttribute(prefix, localName, null);
        // Each attribute is written only when nonzero. For example, column 3 and row 0 yield a
        // table:column attribute and no table:row attribute.
        if (column != 0)
            writer.writeUriAttribute(Constants.COLUMN, NumberParser.formatInt(column));
        if (row != 0)
            writer.writeUriAttribute(Constants.ROW, NumberParser.formatInt(row));
        if (table != 0)
            writer.writeUriAttribute(Constants.TABLE, NumberParser.formatInt(table));
        if (startColumn != 0)
            writer.writeUriAttribute(Constants.START_COLUMN, NumberParser.formatInt(startColumn));
        if (startRow != 0)
            writer.writeUriAttribute(Constants.START_ROW, NumberParser.formatInt(startRow));
        if (startTable != 0)
            writer.writeUriAttribute(Constants.START_TABLE, NumberParser.formatInt(startTable));
        if (endColumn != 0)
            writer.writeUriAttribute(Constants.END_COLUMN, NumberParser.formatInt(endColumn));
        if (endRow != 0)
            writer.writeUriAttribute(Constants.END_ROW, NumberParser.formatInt(endRow));
        if (endTable != 0)
            writer.writeUriAttribute(Constants.END_TABLE, NumberParser.formatInt(endTable));
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private static final class Constants
    {
        /**
         * These are qualified names that include the table prefix. They serve both as lookup keys
         * when reading and as attribute names when writing.
         */
        private static final String COLUMN = "table:column";

        private static final String ROW = "table:row";

        private static final String TABLE = "table:table";

        private static final String START_COLUMN = "table:start-column";

        private static final String START_ROW = "table:start-row";

        private static final String START_TABLE = "table:start-table";

        private static final String END_COLUMN = "table:end-column";

        private static final String END_ROW = "table:end-row";

        private static final String END_TABLE = "table:end-table";

    }

    /**
     * The order here fixes the indices used by the reading switch: table:column is 0 and
     * table:end-table is 8.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.COLUMN, Constants.ROW, Constants.TABLE,
            Constants.START_COLUMN, Constants.START_ROW, Constants.START_TABLE,
            Constants.END_COLUMN, Constants.END_ROW, Constants.END_TABLE);
    // #endregion
}
