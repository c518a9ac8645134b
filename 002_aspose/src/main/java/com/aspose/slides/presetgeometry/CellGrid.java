package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

/**
 * Ordered list of edge lines, such as the source segments of an outline or the edge lines that
 * meet at one vertex. Items are kept as given, not copied.
 */
final class CellGrid {
    private final List<EdgeLine> items;

    public CellGrid() {
        items = new List<EdgeLine>();
    }

    public CellGrid(int capacity) {
        items = new List<EdgeLine>(capacity);
    }

    public int size() {
        return items.size();
    }

    public EdgeLine get(int index) {
        return items.get_Item(index);
    }

    public void add(EdgeLine item) {
        items.addItem(item);
    }

    public void sort(Comparator<? super EdgeLine> comparer) {
        items.sort(comparer);
    }
}
