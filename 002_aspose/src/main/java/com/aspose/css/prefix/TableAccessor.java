package com.aspose.css.prefix;

/**
 * Table properties. Rows and columns are parsed from strings, the style is read as an object, and
 * the range is read as a value.
 */
public class TableAccessor extends BaseReader {
    public TableAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.BorderValue getTableRows() {
        return new com.aspose.css.prefix.values.css.BorderValue(readString(PropertyId.TABLE_ROWS));
    }

    public com.aspose.css.prefix.values.css.Operand getTableColumns() {
        return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.TABLE_COLUMNS));
    }

    public TokenKindM getTableStyle() {
        return readObject(PropertyId.TABLE_STYLE, TokenKindM.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getTableRange() {
        return readValue(PropertyId.TABLE_RANGE);
    }
}
