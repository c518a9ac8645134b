package com.aspose.css.prefix;

import com.aspose.css.prefix.core.css.BlockIndex;

/**
 * Typed getters for shape properties, read through the cursor given to the constructor. Each call
 * reads the property again and wraps the string in a new value object.
 */
public class ShapeAccessor extends BaseReader {
    public ShapeAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.core.css.HeaderStyleValue getHeaderStyle() {
        return new com.aspose.css.prefix.core.css.HeaderStyleValue(readString(PropertyId.HEADER_STYLE));
    }

    public com.aspose.css.prefix.core.css.BodyStyleValue getBodyStyle() {
        return new com.aspose.css.prefix.core.css.BodyStyleValue(readString(PropertyId.BODY_STYLE));
    }

    /**
     * The footer range is read as an object of its class, not parsed from a stored string like the
     * other shape getters.
     */
    public FooterRange getFooterRange() {
        return readObject(PropertyId.FOOTER_RANGE, FooterRange.class);
    }

    public com.aspose.css.prefix.core.css.FrameStyleValue getFrameStyle() {
        return new com.aspose.css.prefix.core.css.FrameStyleValue(readString(PropertyId.FRAME_STYLE));
    }

    public BlockIndex getBorderStyle() {
        return new BlockIndex(readString(PropertyId.BORDER_STYLE));
    }

    public com.aspose.css.prefix.core.css.ShadowStyleValue getShadowStyle() {
        return new com.aspose.css.prefix.core.css.ShadowStyleValue(readString(PropertyId.SHADOW_STYLE));
    }
}
