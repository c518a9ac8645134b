/*
 * Holds one float offset tagged as TRANSLATE_X in its BitState base and prints it as a CSS
 * translateX(...) function.
 */
package com.aspose.css.prefix.css.css;

import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class TranslateX extends BitState {
    private float value;

    public TranslateX(float value) {
        super(TransformKind.TRANSLATE_X);
        this.value = value;
    }

    public float getOffset() {
        return this.value;
    }

    @Override
    public String toString() {
        // The number is written with invariant formatting and no unit, so an offset of 1.5 prints
        // as translateX(1.5) whatever the locale.
        return StringHelper.format(CssConstants.CULTURE_EN_US, "translateX({0})", new Object[]{TypeConverter.toInvariantString(this.value)});
    }
}
