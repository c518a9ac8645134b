/*
 * Reads run length, font and text from a StyleRegistry; ParagraphAccessor.getParagraphRange
 * creates instances over the paragraph's reader.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.lang.TypeConverter;

public class RunStyleAccessor extends BaseReader {
    public RunStyleAccessor(StyleRegistry registry) {
        super(registry);
    }

    /**
     * As in RunAccessor.getRunCount, the stored float passes through TypeConverter.toInt to become
     * the int length.
     */
    public int getRunLength() {
        return TypeConverter.toInt(readValue(PropertyId.RUN_LENGTH).getValue(), 13);
    }

    public FontWeightValue getRunFont() {
        return readObject(PropertyId.RUN_FONT, FontWeightValue.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getRunText() {
        return readValue(PropertyId.RUN_TEXT);
    }
}
