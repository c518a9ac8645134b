package com.aspose.slides;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.gradientfill.Util;

///<summary>
///Represents thecontent for a DrawingML effect that will specify a fixed amount by which to 
///modulate/scale  alphaby, relative to the original alpha value of the pixels.
///</summary>
public class AlphaModulateFixedEffectiveData extends EffectEffectiveData implements
        IAlphaModulateFixedEffectiveData {
    private float amount;

    ///<summary>
    ///Initializes a new instance of the AlphaModulateFixedEffectiveData class.
    ///</summary>
    ///<param name="amount">The UI specifies the amount.</param>
    AlphaModulateFixedEffectiveData(float amount) {
        // Negative amounts become 0. There is no upper bound, so alpha can also be scaled up.
        this.amount = Util.clampFloat(amount, 0F, Float.POSITIVE_INFINITY);
    }

    @Override
    public float getAmount() {
        return this.amount;
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext input) {
        final float coef = this.amount / 100f;

        // Normalized before the loop reads the alpha bytes.
        input.normalize();

        for (int i = 0; i < input.getPixels().length; i++) {
            int a = (input.getPixels()[i] >> 24) & 0xFF;
            // Amount is a percentage: alpha 200 at 50 gives 100, and at 150 gives 300, clamped to
            // 255.
            a = Util.clampInt(TypeConverter.convert((a * coef), 13), 0, 255);
            input.getPixels()[i] = (a << 24) | (input.getPixels()[i] & 0x00FFFFFF);
        }
        return input;
    }

    @Override
    String describe() {
        return StringHelper.concat(super.describe(), FloatUtils.toStr(this.amount));
    }
}
