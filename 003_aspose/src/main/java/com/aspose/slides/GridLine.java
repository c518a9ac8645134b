package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * One major or minor grid line of an axis layout: it spans the whole size it is measured with
 * across the axis and sits at one tick position along it. Bar, radar, column and line layouts
 * give a horizontal line, all others a vertical one.
 */
class GridLine extends ChartElement {
    private final AxisLayout axis;
    private final boolean major;
    private final float offset;

    GridLine(AxisLayout axis, boolean major, float offset) {
        this.axis = axis;
        this.major = major;
        this.offset = offset;
    }

    /**
     * The tick position along the axis this line is drawn at.
     */
    final float getOffset() {
        return offset;
    }

    /**
     * The full size along the line, its grid line width (at least 1) across it.
     */
    @Override
    protected void measureContent(ShapeContext size) {
        IChartLinesFormat format = major ? axis.getAxisFormatter().getAxis().getMajorGridLinesFormat()
                : axis.getAxisFormatter().getAxis().getMinorGridLinesFormat();
        float thickness = 1f;
        if (format != null && format.getLine() != null && !Float.isNaN((float) format.getLine().getWidth())
                && format.getLine().getWidth() > 1) {
            thickness = (float) format.getLine().getWidth();
        }

        if (axis.isCategoryAxis()) {
            setWidth(size.getWidth());
            setHeight(thickness);
        } else {
            setWidth(thickness);
            setHeight(size.getHeight());
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
    }
}
