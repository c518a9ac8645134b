package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeTextProperties;

/**
 * The binary (PPT) side of the Blur effect, which that format has no properties for: reading
 * leaves the effect as it is, and writing a present effect only reports that it is not saved.
 */
class BlurConverter {
    /**
     * Reading is a no-op; the effect is left as it was.
     */
    static void readBlur(IBlur effect, ShapeTextProperties textProperties, DrawingWriteContext context) {
    }

    /**
     * Writing only logs a warning at level 3; a null effect logs nothing.
     */
    static void writeBlur(IBlur effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Blur effect is not imlemented yet.",
                3);
    }

    static void writeEffectiveBlur(IBlurEffectiveData effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Blur effect is not imlemented yet.",
                3);
    }
}
