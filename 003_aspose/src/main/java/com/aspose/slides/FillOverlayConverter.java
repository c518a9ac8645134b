package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeTextProperties;

/**
 * The binary (PPT) side of the FillOverlay effect, which that format has no properties for: reading
 * leaves the effect as it is, and writing a present effect only reports that it is not saved.
 */
class FillOverlayConverter {
    /**
     * Reading is a no-op; the effect is left as it was.
     */
    static void readFillOverlay(IFillOverlay effect, ShapeTextProperties textProperties, DrawingWriteContext context) {
    }

    /**
     * Writing only logs a warning at level 3; a null effect logs nothing.
     */
    static void writeFillOverlay(IFillOverlay effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the FillOverlay effect is not imlemented yet.",
                3);
    }

    static void writeEffectiveFillOverlay(IFillOverlayEffectiveData effect, Container context) {
        if (effect == null) {
            return;
        }

        context.getContext().getConversionLog().sendWarning2(
                "Serialization of the FillOverlay effect is not imlemented yet.",
                3);
    }
}
