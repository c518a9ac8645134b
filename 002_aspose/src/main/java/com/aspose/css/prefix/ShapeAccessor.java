/*
 * Reads header, body, frame, border and shadow styles as strings, wrapping each in a new value
 * object on every call. The footer range is read as a PageMarginBox keyword through readObject.
 */
package com.aspose.css.prefix;

import com.aspose.css.prefix.values.css.KeywordValue;

public class ShapeAccessor extends BaseReader {
    public ShapeAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.KeywordValue2 getHeaderStyle() {
        return new com.aspose.css.prefix.values.css.KeywordValue2(readString(PropertyId.HEADER_STYLE));
    }

    /**
     * getBodyStyle and getBorderStyle both build the same KeywordValue class. One names it in full
     * and the other goes through the import.
     */
    public com.aspose.css.prefix.values.css.KeywordValue getBodyStyle() {
        return new com.aspose.css.prefix.values.css.KeywordValue(readString(PropertyId.BODY_STYLE));
    }

    public PageMarginBox getFooterRange() {
        return readObject(PropertyId.FOOTER_RANGE, PageMarginBox.class);
    }

    public com.aspose.css.prefix.values.css.BorderValue getFrameStyle() {
        return new com.aspose.css.prefix.values.css.BorderValue(readString(PropertyId.FRAME_STYLE));
    }

    public KeywordValue getBorderStyle() {
        return new KeywordValue(readString(PropertyId.BORDER_STYLE));
    }

    public com.aspose.css.prefix.values.css.BoxValues getShadowStyle() {
        return new com.aspose.css.prefix.values.css.BoxValues(readString(PropertyId.SHADOW_STYLE));
    }
}
