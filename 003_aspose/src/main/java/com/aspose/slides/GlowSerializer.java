/*
 * Write entry points for a glow and for its effective data. Each returns at once on null input;
 * otherwise it sends one warning, with argument 3, to the conversion log reached through the
 * container's context.
 */
package com.aspose.slides;

class GlowSerializer {
    static void readGlow(IGlow glow, com.aspose.slides.internal.encryption.ShapeTextProperties shapeTextProperties, DrawingWriteContext context) {
    }

    static void writeGlow(IGlow glow, Container context) {
        if (glow == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Glow effect is not imlemented yet.",
                3);
    }

    static void writeEffectiveGlow(IGlowEffectiveData glow, Container context) {
        if (glow == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the Glow effect is not imlemented yet.",
                3);
    }
}
