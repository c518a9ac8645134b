/*
 * Inverts each pixel's alpha in place as 255 minus the old alpha, keeping the RGB bits, so alpha
 * 200 becomes 55. The ColorValue given to the constructor is kept only for getTransform and
 * describe, and applyTo does not use it.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

/// Represents an effect that inverts the alpha value of each pixel.
public class AlphaInverseEffectiveData extends EffectEffectiveData implements IAlphaInverseEffectiveData {

    private ColorValue transform = new ColorValue();

    AlphaInverseEffectiveData(ColorValue transform) {
        transform.copyTo(this.transform);
    }

    ColorValue getTransform() {
        return this.transform;
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext input) {
        for (int i = 0; i < input.getPixels().length; i++) {
            int a = 255 - ((input.getPixels()[i] >> 24) & 0xFF);
            // The new alpha always lies in 0 to 255, so shifting it left by 24 fills exactly the
            // top byte.
            input.getPixels()[i] = (a << 24) | (input.getPixels()[i] & 0x00FFFFFF);
        }
        return input;
    }

    @Override
    String describe() {
        return StringHelper.concat(super.describe(), TypeConverter.boxValue(this.transform));
    }
}
