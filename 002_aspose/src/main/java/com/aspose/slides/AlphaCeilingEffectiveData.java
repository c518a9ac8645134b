package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;

///<summary>
///Represents an alpha ceiling effect: every pixel with a non-zero alpha value
///becomes fully opaque, the others stay fully transparent.
///</summary>
public class AlphaCeilingEffectiveData extends EffectEffectiveData implements
        IAlphaCeilingEffectiveData {

    /**
     * Holds no state, so one shared instance serves every use.
     */
    static AlphaCeilingEffectiveData INSTANCE = new AlphaCeilingEffectiveData();

    private AlphaCeilingEffectiveData() {
    }

    @Override
    ColorTransformContext applyTo(ColorTransformContext input) {
        for (int i = 0; i < input.getPixels().length; i++) {
            int a = (input.getPixels()[i] >> 24) & 0xFF;
            // Any non-zero alpha, even 1, becomes 255. Colour bits are kept either way.
            input.getPixels()[i] = a > 0 ? input.getPixels()[i] | (TypeConverter.castToInt(0xFF000000L, 10)) : input.getPixels()[i] & 0x00FFFFFF;
        }
        return input;
    }
}
