package com.aspose.slides;

import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;

/**
 * Base of the math layout metrics: holds the font they are read for and scales a value in the
 * font's design units to the font's size (value times size over the em height of the family).
 */
abstract class ScriptMetricsBase
{
    private final LongOption font;

    protected ScriptMetricsBase(LongOption font)
    {
        this.font = font;
    }

    /**
     * A length in design units of the font, in the unit of the font size; for example 585 units
     * of a 2048-unit em at 12 points give about 3.43.
     */
    protected final float scaleValue(int designUnits)
    {
        FontEntry family = font.getFamily();
        return designUnits * font.getSize() / family.getEmHeight(font.getStyle());
    }
}
