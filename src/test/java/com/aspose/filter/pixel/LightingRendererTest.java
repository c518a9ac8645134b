/*
 * Renders lighting over the whole 2 by 2 bitmap with a white colour space, then checks that pixel
 * (1, 1) of the processed bitmap holds opaque white.
 */
package com.aspose.filter.pixel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import org.junit.jupiter.api.Test;

/** The lighting layer rendered into a bitmap. */
class LightingRendererTest {

    @Test
    void processWritesTheLightingIntoTheBitmap() {
        // The empty anonymous subclass only creates an instance of the abstract colour space, set
        // to opaque white.
        AbstractColorSpace white = new AbstractColorSpace(ColorValue.fromArgb(0xFFFFFFFF)) { };
        Bitmap bitmap = new Bitmap(2, 2);
        new LightingRenderer(bitmap, new Rectangle2(0, 0, 2, 2), 1, 0, white, 1, 1, false).process(bitmap);
        assertEquals(0xFFFFFFFF, bitmap.getPixel(1, 1).toArgb());
    }
}
