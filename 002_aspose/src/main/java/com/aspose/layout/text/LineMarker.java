package com.aspose.layout.text;

/**
 * Markers are placed on an abstract line to represent some nodes.
 */
public class LineMarker {
    /**
     * Creates a marker with all elements of the line unmarked.
     * @param line The line.
     */
    public LineMarker(PlacementLine line) {
        this.line = line;
        // The count is fixed here. Elements added to the line later get no mark slot, and indices
        // outside the array throw from the array access.
        count = line.computeAverage();
        marks = new boolean[count];

        for (int i = 0; i < count; i++) {
            marks[i] = false;
        }
    }

    /**
     * Gets the line being marked.
     */
    public PlacementLine getLine() {
        return line;
    }

    /**
     * Returns whether an element is marked.
     * @param index The element index.
     * @return True if marked.
     */
    public boolean isMarked(int index) {
        checkIndex(index);
        return marks[index];
    }

    /**
     * Marks a node.
     * @param index The index.
     */
    public void mark(int index) {
        checkIndex(index);
        marks[index] = true;
    }

    // Performs no validation; the array access bounds the index.
    private void checkIndex(int index) {
    }

    private int count;
    private boolean[] marks;
    private PlacementLine line;
}
