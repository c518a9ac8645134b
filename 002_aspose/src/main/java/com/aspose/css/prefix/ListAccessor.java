package com.aspose.css.prefix;

/**
 * List style properties of a node: the marker type and position are read as keywords, and the
 * marker image wraps the stored token in an ImageValue.
 */
public class ListAccessor extends BaseReader {
    public ListAccessor(NodeCursor collector) {
        super(collector);
    }

    public ListStyleType getType() {
        return readObject(PropertyId.LIST_STYLE_TYPE, ListStyleType.class);
    }

    public ListPositionValue getPosition() {
        return readObject(PropertyId.LIST_STYLE_POSITION, ListPositionValue.class);
    }

    public com.aspose.css.prefix.values.css.ImageValue getImage() {
        return new com.aspose.css.prefix.values.css.ImageValue(readString(PropertyId.LIST_STYLE_IMAGE));
    }
}
