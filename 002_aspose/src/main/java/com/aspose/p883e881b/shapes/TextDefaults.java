/*
 * Holds a scale factor starting at 1 and a colour that starts black.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.ms.convert.drawing.ColorValue;

class TextDefaults {
    public float scale = 1;
    public ColorValue font = ColorValue.getDefault().getBlack();
}
