package com.aspose.css.prefix;

/**
 * Line properties. Every getter except the style reads a typed object, while the style is parsed
 * from its stored string.
 */
public class LineAccessor extends BaseReader {
    public LineAccessor(StyleRegistry registry) {
        super(registry);
    }

    public CssConstants getLineDash() {
        return readObject(PropertyId.LINE_DASH, CssConstants.class);
    }

    public FontVariantEastAsian getLineWidth() {
        return readObject(PropertyId.LINE_WIDTH, FontVariantEastAsian.class);
    }

    public FontVariantLigatures getLineCap() {
        return readObject(PropertyId.LINE_CAP, FontVariantLigatures.class);
    }

    public FontVariantNumeric getLineJoin() {
        return readObject(PropertyId.LINE_JOIN, FontVariantNumeric.class);
    }

    public VariantPositionValue getLineArrow() {
        return readObject(PropertyId.LINE_ARROW, VariantPositionValue.class);
    }

    public com.aspose.css.prefix.core.css.LineStyleValue getLineStyle() {
        return new com.aspose.css.prefix.core.css.LineStyleValue(readString(PropertyId.LINE_STYLE));
    }
}
