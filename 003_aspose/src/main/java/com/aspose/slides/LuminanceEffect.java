/*
 * Applies a brightness and contrast adjustment to raw pixel bytes, reading both settings from a
 * Luminance source where a NaN setting counts as 0.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

final class LuminanceEffect extends EffectiveBase<Luminance>
        implements ILuminanceEffectiveData, EffectiveSource, BackgroundDataSource {
    LuminanceEffect(Luminance c) {
        super(c);
    }

    @Override
    public final float getBrightness() {
        return !ObjectHelper.areEqual(source.getBrightness(), Float.NaN) ? source.getBrightness() : 0;
    }

    @Override
    public final float getContrast() {
        return !ObjectHelper.areEqual(source.getContrast(), Float.NaN) ? source.getContrast() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        LuminanceEffect lum = Operators.cast(obj, LuminanceEffect.class);
        if (null == lum) {
            return false;
        }


        // Compares the effective values, so a NaN setting and 0 are equal.
        return getBrightness() == lum.getBrightness()
                && getContrast() == lum.getContrast();
    }

    @Override
    public final ColorValue applyTo(ColorValue img) {
        // With brightness 0 and contrast 0, bright is -127.5, offset is 127.5 and contr is
        // tan(π/4) = 1, so each byte maps to itself. Brightness 100 gives bright 0 and offset 255,
        // which pushes every byte to 255.
        float bright = (getBrightness() / 100f / 2 - .5f) * 255;
        float offset = bright + 255;
        // Contrast -100 gives a factor of 0, which flattens every changed byte to offset. Contrast
        // near 100 drives the tangent toward infinity, so bytes snap to 0 or 255.
        float contr = (float) com.aspose.slides.ms.System.IndexMath
                .tan((getContrast() / 100f + 1f) * Math.PI / 4);

        // Pixels are 4 bytes wide, and only the first three bytes of each are changed. Each result
        // is clamped to 0..255 before it is narrowed to a byte.
        for (int i = 0; i < img.getPixels().length; i += 4) {
            img.getPixels()[i + 2] = Operators.toByte(MathUtils.clampFloat(((img.getPixels()[i + 2] & 0xFF) + bright) * contr + offset, 0, 255), 13);
            img.getPixels()[i + 1] = Operators.toByte(MathUtils.clampFloat(((img.getPixels()[i + 1] & 0xFF) + bright) * contr + offset, 0, 255), 13);
            img.getPixels()[i] = Operators.toByte(MathUtils.clampFloat(((img.getPixels()[i] & 0xFF) + bright) * contr + offset, 0, 255), 13);
        }
        return img;
    }

    @Override
    public final String describe() {
        return StringHelper.concat(
                ObjectHelper.getType(this).getName(), ' ',
                FloatHelper.toString(getBrightness()), ' ', FloatHelper.toString(getContrast()), ' ');
    }
}
