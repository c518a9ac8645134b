package com.aspose.slides.drawing.elements;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A radio button placed on a page: one of a group of buttons that share the same text, the name
 * of the group. The button is checked or not and carries the value it gives the group when
 * checked.
 */
public class LabelShape extends Shape2 {
    private boolean checked;
    private String value;

    public LabelShape(Point2 location, String text, float side) {
        super(location, text, new Dimension2(side, side));
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
