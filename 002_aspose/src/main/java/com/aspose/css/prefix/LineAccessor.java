/*
 * Reads six font variant properties through readObject, each with its own keyword class. Instances
 * are built from a StyleRegistry, and TextAccessor.getVariant hands one out over its own reader.
 */
package com.aspose.css.prefix;

/**
 * Font variant properties. Every getter reads a typed keyword.
 */
public class LineAccessor extends BaseReader {
    public LineAccessor(StyleRegistry registry) {
        super(registry);
    }

    /**
     * The class keeps no fields, so nothing is cached here between calls and each getter reads
     * again.
     */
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

    public FontVariantAlternates getAlternates() {
        return readObject(PropertyId.FONT_VARIANT_ALTERNATES, FontVariantAlternates.class);
    }
}
