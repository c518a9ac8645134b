/*
 * Reads run count, style and range from a StyleRegistry; ParagraphAccessor.getParagraphRuns
 * creates instances over the paragraph's reader.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.lang.TypeConverter;

public class RunAccessor extends BaseReader {
    public RunAccessor(StyleRegistry registry) {
        super(registry);
    }

    /**
     * The count is read as a float and turned into an int by TypeConverter.toInt.
     */
    public int getRunCount() {
        return TypeConverter.toInt(readValue(PropertyId.RUN_COUNT).getValue(), 13);
    }

    public FontWeightValue getRunStyle() {
        return readObject(PropertyId.RUN_STYLE, FontWeightValue.class);
    }

    public com.aspose.css.prefix.values.css.CssLength getRunRange() {
        return readValue(PropertyId.RUN_RANGE);
    }
}
