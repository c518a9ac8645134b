package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Equality and hash of color formats. */
class ColorFormatComparerFaultsTest {

    @Test
    void colorsThatCompareEqualHashAlike() {
        // 0 and -0 compare equal as floats, so the two colors are equal and must hash alike.
        ColorFormat plus = new ColorFormat(null);
        plus.setHue(0.0F);
        ColorFormat minus = new ColorFormat(null);
        minus.setHue(-0.0F);

        assertTrue(ColorFormatComparer.INSTANCE.equals(plus, minus));
        assertEquals(ColorFormatComparer.INSTANCE.hashOfObject(plus), ColorFormatComparer.INSTANCE.hashOfObject(minus));
    }
}
