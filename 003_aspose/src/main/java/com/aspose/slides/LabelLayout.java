/*
 * Lays out and draws a chart label element that can hold one centered marker. Measuring gives the
 * element the whole offered size and then sizes the marker. Arranging centers the marker inside
 * the element, and arranging self runs the subclass drawing inside a batch clipped to the nearest
 * group ancestor. A marker exists only after addMarker has created it, so the marker steps do
 * nothing until then. Subclasses supply visibility, the line format and the drawn content, and
 * applyLineFormat draws a horizontal line through the element with that format.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

abstract class LabelLayout extends ChartElement {
    protected abstract boolean isVisibleInHierarchy();

    /**
     * An auto-sized marker gets the full available size. Otherwise each dimension is capped at the
     * marker size: an available 30 by 12 with marker size 7 measures the marker at 7 by 7, and
     * with size 20 at 20 by 12.
     */
    protected final void prepareLayout(ShapeContext size) {
        if (this.markerInfo != null) {
            float markerWidth = size.getWidth();
            float markerHeight = size.getHeight();
            if (!this.markerInfo.isAutoSize()) {
                markerWidth = IndexMath.min(markerWidth, this.markerInfo.getMarkerSize());
                markerHeight = IndexMath.min(markerHeight, this.markerInfo.getMarkerSize());
            }
            this.markerInfo.measure(new ShapeContext(markerWidth, markerHeight));
        }
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        if (this.markerInfo != null) {
            // Centers the marker in both directions, so an element 40 wide holding a marker 10
            // wide puts it at X 15; this relies on measureContent having sized both the element
            // and the marker first.
            this.markerInfo.setX((getWidth() - this.markerInfo.getWidth()) / 2.0F);
            this.markerInfo.setY((getHeight() - this.markerInfo.getHeight()) / 2.0F);
            this.markerInfo.markDirty();
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
    }

    protected abstract void drawContent(PathData path);

    @Override
    protected void arrangeSelf() {
        // The clip comes from the nearest group ancestor's absolute position and size, not from
        // this element's own bounds.
        RectangleF clip = new RectangleF(findGroupAncestor().getAbsoluteX(), findGroupAncestor().getAbsoluteY(),
                findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
        LayoutBatch drawingState = new LayoutBatch(findGroupAncestor().getChartContext());
        drawingState.begin(clip.copy());
        // end runs in finally, so the batch is closed even when drawContent throws.
        try {
            drawContent(new PathData());
        } finally {
            drawingState.end();
        }
    }

    @Override
    protected void measureContent(ShapeContext size) {
        // The element takes the whole offered size before the marker is measured, which gives
        // arrangeContent the box to center the marker in.
        setWidth(size.getWidth());
        setHeight(size.getHeight());
        prepareLayout(size);
    }

    protected final float getInnerHeight() {
        // Four fifths of the element height, so a height of 20 gives 16.
        return getHeight() * 4.0F / 5.0F;
    }

    protected final void applyLineFormat(LineFormat lineFormat, ChartContext context, CaseOption format,
            float lineWidthLimit) {
        // The style is scaled by 0.75 when this element is a LineFormatAdapter and by 1 otherwise;
        // its width is then capped, so a computed width of 3 with a limit of 2 is drawn at 2.
        LineGeometry line = ShapeStyleRenderer.createLineStyle(format.copy(), lineFormat, context,
                ValueConverter.isInstanceOf(this, LineFormatAdapter.class) ? 0.75F : 1.0F);
        if (line.getWidth() > lineWidthLimit)
            line.setWidth(lineWidthLimit);

        // The segment spans the element's full width at the Y of its center, and the same path is
        // used both for the fill brush and for drawing.
        PointF start = new PointF(getAbsoluteX(), getCenter().getY());
        PointF end = new PointF(getAbsoluteX() + getWidth(), getCenter().getY());
        PathData path = new PathData();
        path.addLine(start.copy(), end.copy());
        line.fillData = ShapeStyleRenderer.createLineFillBrush(format.copy(), (LineFillFormat)lineFormat.getFillFormat(), context,
                1.0F, path);
        context.getChartData2().drawPath(path, line, null);
    }

    protected final void addMarker(IMarker marker, com.aspose.slides.ChartSeriesView view) {
        if (isVisibleInHierarchy()) {
            // A marker is only created while the element is visible in its hierarchy and the
            // symbol is not 4; the renderer is attached as a child and kept for measuring and
            // arranging.
            if (marker.getSymbol() != 4) {
                ChartMarkerRenderer markerInfo = new ChartMarkerRenderer(marker, view);
                addChild(markerInfo);
                this.markerInfo = markerInfo;
            }
        }
    }

    public abstract int getMarkerSize();

    /**
     * Size of the label along the row it sits in: its width.
     */
    final float getExtent() {
        return getWidth();
    }

    /**
     * Places the label along its row (X).
     */
    final void setPosition(float value) {
        setX(value);
    }

    /**
     * Places the label across its row (Y).
     */
    final void setOffset(float value) {
        setY(value);
    }

    /**
     * Null until addMarker creates a renderer, and the layout methods skip the marker while it is
     * null.
     */
    private ChartMarkerRenderer markerInfo;

    protected static boolean hasNoLineFill(ChartSeriesView series) {
        // True when the series type is neither a line type per ChartTypeCharacterizer nor one of
        // the listed type codes, or when the series line fill is NoFill.
        return !(ChartTypeCharacterizer.isChartTypeLine(series.getSeries().getType())
                || series.getSeries().getType() == 54 || series.getSeries().getType() == 55
                || series.getSeries().getType() == 56 || series.getSeries().getType() == 57
                || series.getSeries().getType() == 70 || series.getSeries().getType() == 71)
                || series.getSeries().getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill;
    }

    protected abstract LineFormat getLineFormat();

    protected final boolean hasDashedLine() {
        byte lineStyle = getLineFormat().getDashStyle();
        // A dash style of NotDefined or Solid counts as undashed, and any other style returns
        // true.
        return lineStyle != LineDashStyle.NotDefined && lineStyle != LineDashStyle.Solid;
    }
}
