package com.aspose.css.prefix;

/**
 * Margin properties of a node. Each side is read from its own property id and wrapped as an
 * AutoLengthValue, so an auto margin reports isAuto.
 */
public class MarginAccessor extends BaseReader {
    public MarginAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getTop() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(readString(PropertyId.MARGIN_TOP));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getRight() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(readString(PropertyId.MARGIN_RIGHT));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getBottom() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(readString(PropertyId.MARGIN_BOTTOM));
    }

    public com.aspose.css.prefix.values.css.AutoLengthValue getLeft() {
        return new com.aspose.css.prefix.values.css.AutoLengthValue(readString(PropertyId.MARGIN_LEFT));
    }
}
