package com.aspose.css.prefix;

/**
 * Font variant properties. Every getter except the style reads a typed keyword, while the style
 * is parsed from its stored string.
 */
public class LineAccessor extends BaseReader {
    public LineAccessor(StyleRegistry registry) {
        super(registry);
    }

    public FontVariantCaps getCaps() {
        return readObject(PropertyId.FONT_VARIANT_CAPS, FontVariantCaps.class);
    }

    public FontVariantEastAsian getEastAsian() {
        return readObject(PropertyId.FONT_VARIANT_EAST_ASIAN, FontVariantEastAsian.class);
    }

    public FontVariantLigatures getLigatures() {
        return readObject(PropertyId.FONT_VARIANT_LIGATURES, FontVariantLigatures.class);
    }

    public FontVariantNumeric getNumeric() {
        return readObject(PropertyId.FONT_VARIANT_NUMERIC, FontVariantNumeric.class);
    }

    public VariantPositionValue getPosition() {
        return readObject(PropertyId.FONT_VARIANT_POSITION, VariantPositionValue.class);
    }

    public com.aspose.css.prefix.core.css.LineStyleValue getLineStyle() {
        return new com.aspose.css.prefix.core.css.LineStyleValue(readString(PropertyId.LINE_STYLE));
    }
}
