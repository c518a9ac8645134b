/*
 * Finds, among the visible series points, those with the smallest and largest absolute Y, keeps
 * their positions in two child offset states, and has the series view draw a hi-low line between
 * them. The children exist only when the point array is non-empty, which clearDirtyFlags reports,
 * and measuring and arranging them are skipped otherwise.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class SeriesRangeLayout extends ChartElement {

    @Override
    public int getPriority() {
        return 2;
    }

    public final boolean clearDirtyFlags() {
        return items != null && items.length > 0;
    }

    private ShapeOffsetState lowerBounds;
    private ShapeOffsetState upperBounds;
    private SeriesPoint items[];
    private ChartSeriesView context;

    public SeriesRangeLayout(ChartSeriesView context, SeriesPoint items[]) {
        this.context = context;
        this.items = items;
        if (clearDirtyFlags()) {
            lowerBounds = new ShapeOffsetState();
            // A NaN Y marks a bound not yet seeded; arrangeContent seeds it from the first visible
            // point.
            lowerBounds.setY(Float.NaN);
            upperBounds = new ShapeOffsetState();
            upperBounds.setY(Float.NaN);
            addChild(lowerBounds);
            addChild(upperBounds);
        }
    }

    @Override
    protected void measureContent(ShapeContext tmp) {
        if (clearDirtyFlags()) {
            lowerBounds.measure(tmp);
            upperBounds.measure(tmp);
        }
    }

    @Override
    protected void arrangeContent(ShapeContext tmp) {
        if (clearDirtyFlags()) {
            for (SeriesPoint item : items) {
                if (item == null || !item.isVisible2())
                    continue;
                // Only the seeding sets X, so both bounds keep the first visible point's X and
                // only their Y moves afterwards.
                if (com.aspose.slides.ms.System.FloatChecker.isNaN(lowerBounds.getY())) {
                    lowerBounds.setX(item.getX());
                    lowerBounds.setY(item.getY());
                }
                if (item.getAbsoluteY() < lowerBounds.getAbsoluteY())
                    lowerBounds.setY(item.getY());
                if (com.aspose.slides.ms.System.FloatChecker.isNaN(upperBounds.getY())) {
                    upperBounds.setX(item.getX());
                    upperBounds.setY(item.getY());
                }
                if (item.getAbsoluteY() > upperBounds.getAbsoluteY())
                    upperBounds.setY(item.getY());

            }

        }
        // Runs even with no points, marking every child dirty after arranging.
        for (ChartElement child : getChildren())
            child.markDirty();

    }

    @Override
    protected void arrangeSelf() {
        // Null bounds mean the array was empty at construction, so no line is drawn.
        if (lowerBounds != null && upperBounds != null)
            context.drawHiLowLine(lowerBounds.getBounds().getLocation(), upperBounds.getBounds().getLocation());
    }
}
