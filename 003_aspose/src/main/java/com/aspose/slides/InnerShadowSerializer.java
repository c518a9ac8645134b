/*
 * For inner shadows, the read method takes no action. Each write method returns silently on null
 * input and otherwise only sends a warning with level 3 to the context's conversion log.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeTextProperties;

class InnerShadowSerializer {
    static void readInnerShadow(
            IInnerShadow downstream,
            ShapeTextProperties textProperties,
            DrawingWriteContext context) {

    }

    static void writeInnerShadow(
            IInnerShadow downstream,
            Container context) {
        if (downstream == null)
            return;

        context.getContext().getConversionLog().sendWarning2("Serialization of the InnerShadow effect is not imlemented yet.",
                3);
    }

    static void writeEffectiveData(
            IInnerShadowEffectiveData data,
            Container nested) {
        if (data == null)
            return;

        nested.getContext().getConversionLog().sendWarning2("Serialization of the InnerShadow effect is not imlemented yet.",
                3);
    }
}
