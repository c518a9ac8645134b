/*
 * Lays out one chart data point as a marker. It uses the point's own marker, or the series marker
 * when the point has none, and registers a ChartMarkerRenderer for it as a child. Measuring sizes
 * this element to the marker, arranging marks the marker for redraw, and label position queries
 * return the element's current position.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class DataLabelLayout2 extends SeriesPoint {
    private ChartMarkerRenderer markerData;

    final ChartMarkerRenderer getMarkerData() {
        return markerData;
    }

    final void setMarkerData(ChartMarkerRenderer value) {
        markerData = value;
    }

    public DataLabelLayout2(DataPoint point) {
        super(point);
        IMarker marker = point.getDataPoint().getMarker();
        if (marker == null) {
            marker = point.getOwner().getSeries().getMarker();
        }
        setMarkerData(new ChartMarkerRenderer(marker, point.getOwner()));
        addChild(getMarkerData());
    }

    @Override
    com.aspose.slides.internal.imaging3.PointF getLabelPosition() {
        // Returns a new PointF, so callers can change it without moving this point.
        return new com.aspose.slides.internal.imaging3.PointF(getPosition().getX(), getPosition().getY());
    }

    @Override
    com.aspose.slides.internal.imaging3.PointF getLabelPositionFor(DataLabelLayout3 label) {
        // The label argument is not used, so every label is anchored at the same point position.
        return new com.aspose.slides.internal.imaging3.PointF(getPosition().getX(), getPosition().getY());
    }

    @Override
    protected void measureContent(com.aspose.slides.internal.imaging3.ShapeContext constraints) {
        // The marker is measured in a fixed 100 by 100 area, whatever the incoming constraints
        // are.
        getMarkerData().measure(new ShapeContext(100.0f, 100.0f));
        // For series type 72 the point takes no space and its marker is hidden, leaving only its
        // position to matter.
        if (getInfo().getOwner().getSeries().getType() == 72) {
            setWidth(0.0f);
            setHeight(0.0f);
            getMarkerData().setVisible(false);
            return;
        }
        setWidth(getMarkerData().getWidth());
        setHeight(getMarkerData().getHeight());
    }

    @Override
    protected void copyStateFrom(com.aspose.slides.internal.imaging3.ShapeContext constraints) {
    }

    @Override
    protected void arrangeContent(com.aspose.slides.internal.imaging3.ShapeContext constraints) {
        getMarkerData().markDirty();
    }
}
