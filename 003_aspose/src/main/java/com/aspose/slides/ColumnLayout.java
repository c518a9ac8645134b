package com.aspose.slides;

/**
 * Data label of one series point (a bar, a box, a marker or a sector): the label text of the
 * point's data label, placed by the series layout relative to the point it belongs to.
 */
class ColumnLayout extends DataLabelLayout3 {
    private final SeriesPoint target;
    private boolean fitsInside = true;

    ColumnLayout(SeriesPoint target) {
        super(target.getInfo(), new DataLabelTextBuilder2(target.getInfo()));
        this.target = target;
    }

    /**
     * The point this label belongs to.
     */
    final SeriesPoint getTarget() {
        return target;
    }

    final void setFitsInside(boolean value) {
        fitsInside = value;
    }
}
