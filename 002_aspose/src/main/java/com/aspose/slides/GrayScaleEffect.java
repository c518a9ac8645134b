/*
 * Shared single instance that turns pixels gray in place. Each ARGB pixel in the context keeps its
 * alpha, while red, green and blue are all set to one weighted luminance. createEffect builds a
 * separate GrayScale result for a frame.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;

class GrayScaleEffect extends AlphaEffectBase implements IGrayScaleEffectiveData
{
    static GrayScaleEffect instance = new GrayScaleEffect();

    private GrayScaleEffect()
    {
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext context)
    {
        for (int i = 0; i < context.getPixels().length; ++i)
        {
            int colorData = context.getPixels()[i];

            // Masking with 0xff after each shift drops sign-extended bits, so a pixel with alpha
            // 0x80 still gives a = 128.
            int a = colorData >> 24 & 0xff;
            int r = colorData >> 16 & 0xff;
            int g = colorData >> 8 & 0xff;
            int b = colorData & 0xff;

            // The weights are 0.2126, 0.7151 and 0.0722. Pure red 255,0,0 gives about 54.2 before
            // conversion to int.
            r = g = b = TypeConverter.toInt(r * 0.2126 + g * 0.7151 + b * 0.0722, 14);

            context.getPixels()[i] = a << 24 | r << 16 | g << 8 | b;
        }

        return context;
    }

	@Override
	EffectResult createEffect(ParentComponent frame)
	{
		return new GrayScale(frame);
	}
}
