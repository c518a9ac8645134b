/*
 * Presents one chart data point as a marker. The constructor picks the point's own marker, or else
 * the series marker, and adds a ChartMarkerRenderer for it as a child. Measuring copies that
 * renderer's size, arranging marks it dirty, and both label-position queries return a new point at
 * the presenter's current position.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class CellLabelPresenter extends SeriesPoint {
	
    private ChartMarkerRenderer m_labelModel;

    final ChartMarkerRenderer getLabelModel() {
        return m_labelModel;
    }

    final void setLabelModel(ChartMarkerRenderer value) {
        m_labelModel = value;
    }

    public CellLabelPresenter(DataPoint point) {
        super(point);

        IMarker marker = null;
        // The series-wide marker is used only when the point's own marker is null.
        if ((marker = point.getDataPoint().getMarker()) == null) {
            marker = point.getOwner().getSeries().getMarker();
        }

        setLabelModel(new ChartMarkerRenderer(marker, point.getOwner()));
        addChild(getLabelModel());
    }

    @Override
    protected void measureContent(ShapeContext maximumArea) {
        // A fixed 100 by 100 is used whatever maximumArea holds, and the presenter then takes on
        // the size the renderer reports.
        getLabelModel().setSize(new ShapeContext(100, 100));
        setWidth(getLabelModel().getWidth());
        setHeight(getLabelModel().getHeight());
    }

    @Override
    protected void copyStateFrom(ShapeContext maximumArea) {
    }

    @Override
    protected void arrangeContent(ShapeContext maximumArea) {
        getLabelModel().markDirty();
    }

    @Override
    com.aspose.slides.internal.imaging3.PointF getLabelPosition() {
        return new com.aspose.slides.internal.imaging3.PointF(getPosition().getX(), getPosition().getY());
    }

    @Override
    com.aspose.slides.internal.imaging3.PointF getLabelPositionFor(DataLabelLayout3 layout) {
        return new com.aspose.slides.internal.imaging3.PointF(getPosition().getX(), getPosition().getY());
    }
}
