package com.aspose.css.prefix;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Font properties, read from the registry passed to the constructor. String-backed getters build a
 * new value object on each call.
 */
public class TextAccessor extends BaseReader {
    public TextAccessor(StyleRegistry holder) {
        super(holder);
    }

    /**
     * The font families are stored as one token list, and StringListValue turns it into the
     * returned list.
     */
    public IGenericList<String> getFamilies() {
        return new com.aspose.css.prefix.values.css.StringListValue(readString(PropertyId.FONT_FAMILY)).getItems();
    }

    public com.aspose.css.prefix.values.css.KindValue getSize() {
        return new com.aspose.css.prefix.values.css.KindValue(readString(PropertyId.FONT_SIZE));
    }

    public com.aspose.css.prefix.values.css.CssLength getWeight() {
        return readValue(PropertyId.FONT_WEIGHT);
    }

    public FontStyle getStyle() {
        return readObject(PropertyId.FONT_STYLE, FontStyle.class);
    }

    /**
     * Returns a new LineAccessor over this accessor's reader on every call, so the font variant
     * parts come from the same source as the font.
     */
    public LineAccessor getVariant() {
        return new LineAccessor(getReader());
    }

    public com.aspose.css.prefix.values.css.CssLength getSizeAdjust() {
        return readValue(PropertyId.FONT_SIZE_ADJUST);
    }

    public FontStretch getStretch() {
        return readObject(PropertyId.FONT_STRETCH, FontStretch.class);
    }

    public com.aspose.css.prefix.values.css.KeywordValue2 getTextMargins() {
        return new com.aspose.css.prefix.values.css.KeywordValue2(readString(PropertyId.TEXT_MARGINS));
    }
}
