package com.aspose.slides.drawing.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A list or combo box placed on a page: its items in order and the index of the selected one,
 * or -1 for none, shown in a font.
 */
public class ListShape extends Shape2 {
    private List<String> items;
    private int selectedIndex;
    private TextMeasurer font;

    public ListShape(Point2 location, String text, List<String> items, int selectedIndex) {
        super(location, text, Dimension2.EMPTY.copy());
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public List<String> getItems() {
        return this.items;
    }

    public void setItems(List<String> value) {
        this.items = value;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }

    public TextMeasurer getFont() {
        return this.font;
    }

    public void setFont(TextMeasurer value) {
        this.font = value;
    }
}
