package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered list of the triangles still to be built while a constraint edge is inserted.
 */
final class ContourList {
    private final List<Flip> items = new List<Flip>();

    public int getSize() {
        return this.items.size();
    }

    public Flip getElement(int index) {
        return this.items.get_Item(index);
    }

    public void add(Flip element) {
        this.items.addItem(element);
    }
}
