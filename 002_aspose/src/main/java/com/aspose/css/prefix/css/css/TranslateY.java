/*
 * Holds one float offset tagged as TRANSLATE_Y in its BitState base and prints it as a CSS
 * translateY(...) function.
 */
package com.aspose.css.prefix.css.css;

import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class TranslateY extends BitState {
    private float value;

    public TranslateY(float value) {
        super(TransformKind.TRANSLATE_Y);
        this.value = value;
    }

    public float getOffset() {
        return this.value;
    }

    @Override
    public String toString() {
        // The number is written with invariant formatting and no unit, so an offset of -2.5 prints
        // as translateY(-2.5) whatever the locale.
        return StringHelper.format(CssConstants.CULTURE_EN_US, "translateY({0})", new Object[]{TypeConverter.toInvariantString(this.value)});
    }
}
