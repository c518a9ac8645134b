/*
 * Inverts the alpha channel of every pixel in a transform context and leaves the colour bits
 * alone. It also keeps a colour that bindTo ties to a slide, and createEffect hands a copy of its
 * resolved value to a new AlphaInverse effect.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

class AlphaInverseEffect extends AlphaEffectBase implements IAlphaInverseEffectiveData {
    private ColorData colorData;

    AlphaInverseEffect(ColorFormat color) {
        colorData = new ColorData(color);
    }

    ColorValue getColorValue() {
        return colorData.getColor();
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext context) {
        for (int i = 0; i < context.getPixels().length; i++) {
            int color = context.getPixels()[i];
            // Pixels are packed with alpha in the top byte, so an alpha of 0x40 becomes 0xBF and
            // the low 24 RGB bits are kept unchanged.
            int alpha = (color >>> 24) & 0xFF;
            alpha = 255 - alpha;
            context.getPixels()[i] = (alpha << 24) | (context.getPixels()[i] & 0xFFFFFF);
        }

        return context;
    }

    @Override
    EffectResult createEffect(ParentComponent parent) {
        AlphaInverse effect = new AlphaInverse(parent);
        effect.getParameters().setColorValue(colorData.getResolvedOutput().copy());
        return effect;
    }

    @Override
    String describe() {
        return StringHelper.concat(super.describe(), TypeConverter.toText(getColorValue()));
    }

    @Override
    void bindTo(IBaseSlide slide, SlideContext2 slideContext) {
        colorData.bindTo(slide, slideContext);
    }
}
