package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeTextProperties;

/**
 * The binary (PPT) side of the Reflection effect, which that format has no properties for: reading
 * leaves the effect as it is, and writing a present effect only reports that it is not saved.
 */
class ReflectionConverter {
    /**
     * Reading is a no-op; the effect is left as it was.
     */
    static void readReflection(IReflection effect, ShapeTextProperties textProperties, DrawingWriteContext context) {
    }

    /**
     * Writing only logs a warning at level 3; a null effect logs nothing.
     */
    static void writeReflection(IReflection effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Reflection effect is not imlemented yet.",
                3);
    }

    static void writeEffectiveReflection(IReflectionEffectiveData effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Reflection effect is not imlemented yet.",
                3);
    }
}
