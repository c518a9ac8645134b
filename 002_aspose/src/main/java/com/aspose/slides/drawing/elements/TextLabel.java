package com.aspose.slides.drawing.elements;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A check box placed on a page: a square box of the given side length that is checked or not.
 */
public class TextLabel extends Shape2 {
    private boolean checked;

    public TextLabel(Point2 location, String text, float side) {
        super(location, text, new Dimension2(side, side));
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }
}
