package com.aspose.slides;

/**
 * A Container for one table cell written as a legacy shape: a child shape of the table's group
 * whose text is the cell's text frame.
 */
class CellSource extends Container {
    private final Cell cell;

    CellSource(Cell cell, SlideItemNode parent) {
        super(parent);
        this.cell = cell;
    }

    public final Cell getCell() {
        return cell;
    }
}
