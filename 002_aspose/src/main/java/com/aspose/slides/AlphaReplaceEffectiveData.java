package com.aspose.slides;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.gradientfill.Util;

///<summary>
///Represents thecontent for a DrawingML effect that will specify a fixed alpha value that will be 
///applied to eachpixel in the input.
///</summary>
public class AlphaReplaceEffectiveData extends EffectEffectiveData implements
        IAlphaReplaceEffectiveData {
    private final float alpha;

    ///<summary>
    ///Initializes a new instance of the AlphaReplaceEffectiveData class.
    ///</summary>
    ///<param name="alpha">Float value specifying a percentage between 0 and 100.</param>
    AlphaReplaceEffectiveData(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext input) {
        // The context learns whether alpha is kept or replaced before the pixels are rewritten.
        // Only 100 or more selects replaceAlpha.
        if (this.alpha < 100) {
            input.keepAlpha();
        } else {
            input.replaceAlpha();
        }

        // Percentage to 0..255 with clamping: 20 gives 51, 150 gives 255, negatives give 0. Every
        // pixel gets this same alpha.
        final int a = Util.clampInt(TypeConverter.convert(MathHelper.roundToInt(this.alpha * 255f / 100f), 14), 0, 255) << 24;
        for (int i = 0; i < input.getPixels().length; i++) {
            input.getPixels()[i] = a | (input.getPixels()[i] & 0x00FFFFFF);
        }
        return input;
    }

    @Override
    String describe() {
        return StringHelper.concat(super.describe(), FloatUtils.toStr(this.alpha));
    }
}
