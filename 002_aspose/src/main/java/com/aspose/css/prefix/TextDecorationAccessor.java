package com.aspose.css.prefix;

/**
 * Text decoration properties of a node. The line is read as TextDecoration flags, so a list such
 * as "underline line-through" comes back as both flags combined.
 */
public class TextDecorationAccessor extends BaseReader {
    public TextDecorationAccessor(NodeCursor collector) {
        super(collector);
    }

    public TextDecoration getLine() {
        return readObject(PropertyId.TEXT_DECORATION_LINE, TextDecoration.class);
    }
}
