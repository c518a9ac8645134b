package com.aspose.css.prefix;

/**
 * Outline properties. Color and width are parsed from strings, the style is read as a keyword, and
 * the range is read as a value.
 */
public class TableAccessor extends BaseReader {
    public TableAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.BorderValue getColor() {
        return new com.aspose.css.prefix.values.css.BorderValue(readString(PropertyId.OUTLINE_COLOR));
    }

    public com.aspose.css.prefix.values.css.Operand getWidth() {
        return new com.aspose.css.prefix.values.css.Operand(readString(PropertyId.OUTLINE_WIDTH));
    }

    public BorderStyle getStyle() {
        return readObject(PropertyId.OUTLINE_STYLE, BorderStyle.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getTableRange() {
        return readValue(PropertyId.TABLE_RANGE);
    }
}
