/*
 * Thresholds alpha per pixel: a pixel whose alpha is below the threshold becomes fully transparent
 * and any other becomes fully opaque, while its RGB bits stay as they were. applyTo rewrites the
 * context's pixel array in place and returns the same context.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class AlphaBiLevelEffectiveData extends EffectEffectiveData implements IAlphaBiLevelEffectiveData {
    private final float threshold;

    AlphaBiLevelEffectiveData(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public float getThreshold() {
        return this.threshold;
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext input) {
        // The threshold is scaled by 2.55, so 100 maps to 255 and 50 maps to about 128.
        int thresholdAlpha = TypeConverter.convert(MathHelper.roundToInt(2.55 * this.threshold), 14);
        for (int i = 0; i < input.getPixels().length; i++) {
            // An alpha exactly equal to the threshold counts as opaque.
            int t = (((input.getPixels()[i] >> 24) & 0xFF) < thresholdAlpha) ? 0 : 0xFF;
            input.getPixels()[i] = (t << 24) | (input.getPixels()[i] & 0x00FFFFFF);
        }
        return input;
    }

    @Override
    String describe() {
        return StringHelper.concat(super.describe(), FloatUtils.toStr(this.threshold));
    }
}
