/*
 * Holds one float offset tagged as TRANSLATE_Z in its BitState base and prints it as a CSS
 * translateZ(...) function.
 */
package com.aspose.css.prefix.css.css;

import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class TranslateZ extends BitState {
    private float value;

    public TranslateZ(float value) {
        super(TransformKind.TRANSLATE_Z);
        this.value = value;
    }

    public float getOffset() {
        return this.value;
    }

    @Override
    public String toString() {
        // The number is written with invariant formatting and no unit, so an offset of 10 prints
        // through translateZ(...) with a dot decimal separator.
        return StringHelper.format(CssConstants.CULTURE_EN_US, "translateZ({0})", new Object[]{TypeConverter.toInvariantString(this.value)});
    }
}
