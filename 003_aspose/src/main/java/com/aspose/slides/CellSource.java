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

    /**
     * The cell's shape container starts with a primary property table, which the table writer
     * fills with the cell's fill and flags.
     */
    @Override
    void buildContainer() {
        com.aspose.slides.internal.encryption.ShapeProperties container = new com.aspose.slides.internal.encryption.ShapeProperties();
        container.setEnabled(true);
        container.createTextProperties();
        targetContainer = container;
    }

    /**
     * Opens the cell's container for the table writer, which fills its property table next; the
     * cell is written by the table writer itself, so the container does not join the slide's
     * containers (which the slide writer is going through), and finishing the cell closes it.
     */
    final void prepare() {
        setEnabled(true);
    }
}
