/*
 * Colour effect that shifts hue and scales saturation and luminance of every pixel in a
 * ColorTransformContext, writing results back into the same pixel array. Each pixel is unpacked
 * from ARGB, converted to HSL, adjusted, converted back and repacked with its alpha unchanged.
 * createEffect builds an HSL effect from the same three values, and describe appends them to the
 * base description.
 */
package com.aspose.slides;

import com.aspose.slides.FloatColor;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class HslModifier extends AlphaEffectBase implements IHSLEffectiveData {

    private float hue;

    private float saturation;

    private float luminance;

    HslModifier(float hue, float saturation, float luminance) {
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
    }

    @Override
    public float getHue() {
        return hue;
    }

    @Override
    public float getSaturation() {
        return saturation;
    }

    @Override
    public float getLuminance() {
        return luminance;
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext context) {
        // Saturation and luminance are percentages, so 100 leaves a channel as it is and 50 halves
        // it.
        float sat = saturation / 100.0f;
        float lum = luminance / 100.0f;

        for (int i = 0; i < context.getPixels().length; i++) {
            int color = context.getPixels()[i];
            int a = (color >> 24) & 255;
            int r = (color >> 16) & 255;
            int g = (color >> 8) & 255;
            int b = color & 255;

            float hOut = 0;
            float sOut = 0;
            float lOut = 0;

            float[] hRef = new float[1];
            float[] sRef = new float[1];
            float[] lRef = new float[1];

            ColorFormat.rgbToHsl(r / 255f, g / 255f, b / 255f, hRef, sRef, lRef);

            hOut = hRef[0];
            sOut = sRef[0];
            lOut = lRef[0];

            // The hue shift is reduced modulo 360, and only a negative sum is wrapped, for example
            // 10 + (-30) = -20 becomes 340.
            hOut += (this.hue % 360f);

            if (hOut < 0)
                hOut += 360f;

            // Results are clamped to 0..1, for example saturation 0.8 with 150 percent gives 1.2,
            // which is stored as 1.
            sOut = Util.clamp(sOut * sat, 0f, 1f);
            lOut = Util.clamp(lOut * lum, 0f, 1f);

            FloatColor res = ColorFormat.hslToRgb(hOut, sOut, lOut);
            int newR = TypeConverter.toInt(res.red * 255f, 13);
            int newG = TypeConverter.toInt((res.green * 255f), 13);
            int newB = TypeConverter.toInt((res.blue * 255f), 13);

            // Alpha is taken unchanged from the source pixel, and the channels are combined by
            // addition of the shifted values.
            int newColor = (a << 24) + (newR << 16) + (newG << 8) + newB;
            context.getPixels()[i] = newColor;
        }
        return context;
    }

    @Override
    EffectResult createEffect(ParentComponent source) {
        return new HSL(hue, saturation, luminance, source);
    }

    @Override
    String describe() {
        return StringHelper.concat(
                super.describe(),
                FloatUtils.toStr(hue),
                TypeConverter.charToString(' '),
                FloatUtils.toStr(saturation),
                TypeConverter.charToString(' '),
                FloatUtils.toStr(luminance)
        );
    }

}
