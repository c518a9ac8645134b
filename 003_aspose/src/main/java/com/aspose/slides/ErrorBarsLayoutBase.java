/*
 * Lays out the error bars of one series point as a chart element with three ShapeOffsetState
 * children, for the plus, minus and value parts. init must run first to set the owner and attach
 * the children. Subclasses compute the two bounds with one of the range helpers and draw in
 * writeBars. arrangeSelf calls writeBars inside a layout batch over the parent's absolute bounds,
 * skipping hidden points and points with missing values.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IndexMath;

abstract class ErrorBarsLayoutBase extends ChartElement {
    private double upperBound;
    private double lowerBound;
    private SeriesPoint owner;
    protected ShapeOffsetState plusSettings = new ShapeOffsetState();
    protected ShapeOffsetState minusSettings = new ShapeOffsetState();

    protected ShapeOffsetState valueSettings = new ShapeOffsetState();

    //#region ElementBase overrides

    protected final void init(SeriesPoint owner) {
        this.owner = owner;

        // onInit runs after the owner is set, so subclasses can read it, and before the children
        // are attached.
        onInit();

        plusSettings = new ShapeOffsetState();
        addChild(plusSettings);
        addChild(minusSettings);
        addChild(valueSettings);

    }

    @Override
    public int getPriority() {
        return 3;
    }

    protected abstract void onInit();

    //#endregion


    protected final void setFixedRange(double x) {
        // The bounds lie at the point value minus and plus the format's fixed value: x 10 with
        // value 2 passes 8 to setUpperBound and 12 to setLowerBound.
        setUpperBound(x - isVisibleInHierarchy().getFormat3().getValue());
        setLowerBound(x + isVisibleInHierarchy().getFormat3().getValue());
    }

    protected final void setPercentRange(double y) {
        // The offset is the format value taken as a percent of y: y 50 with value 10 gives an
        // offset of 5, so the bounds become 45 and 55.
        setUpperBound(y - (isVisibleInHierarchy().getFormat3().getValue() * y) / 100);
        setLowerBound(y + (isVisibleInHierarchy().getFormat3().getValue() * y) / 100);
    }

    protected final void setStdDeviation(double average) {
        double y = getBaseValueOf();
        // The offset is getSortedTree times the format value, placed around getBaseValueOf; a
        // result of 2 with a value of 1.5 gives an offset of 3.
        double level = getSortedTree() * isVisibleInHierarchy().getFormat3().getValue();
        setUpperBound(y - level);
        setLowerBound(y + level);
    }

    protected final void setStdError(double average) {
        // The count is the number of points in the parent series layout, so the parent must be a
        // ChartSeriesLayoutBase. The offset is getSortedTree divided by the square root of that
        // count, placed around average: with 4 points and a result of 6 the offset is 6 / 2 = 3.
        int count = ValueConverter.castTo(getOwner().getParent(), ChartSeriesLayoutBase.class).points.size();

        double y = getSortedTree();

        setUpperBound(average - y / IndexMath.sqrt(count));
        setLowerBound(average + y / IndexMath.sqrt(count));
    }

    protected abstract double getSortedTree();

    @Override
    protected void measureContent(ShapeContext childConstraint) {
        plusSettings.measure(childConstraint);
        minusSettings.measure(childConstraint);
        valueSettings.measure(childConstraint);
    }

    protected abstract ErrorBars isVisibleInHierarchy();

    @Override
    protected void arrangeContent(ShapeContext finalSize) {
        // Arranging only marks each child dirty; the drawing itself happens in arrangeSelf.
        for (ChartElement o : getChildren()) {
            o.markDirty();
        }
    }

    final double getLevel() {
        return upperBound;
    }

    final void setUpperBound(double value) {
        upperBound = value;
    }

    final double getLowerBound() {
        return lowerBound;
    }

    final void setLowerBound(double value) {
        lowerBound = value;
    }

    final SeriesPoint getOwner() {
        return owner;
    }

    protected abstract void writeBars();

    @Override
    protected void arrangeSelf() {
        // Hidden points and points with a missing value draw no error bars.
        if (!getOwner().isVisible2() || getOwner().getInfo().isMissingValue()) {
            return;
        }

        ChartContext context = ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).getSeries().getChartGroup();
        RectangleF bounds = new RectangleF(getParent().getAbsoluteX(), getParent().getAbsoluteY(), getParent().getWidth(), getParent().getHeight());
        LayoutBatch batch = new LayoutBatch(context);
        // The batch is begun over the parent's absolute rectangle and is always ended, even when
        // writeBars throws.
        batch.begin(bounds.copy());
        try {
            writeBars();
        } finally {
            batch.end();
        }
    }

    protected abstract double getBaseValueOf();
}
