/*
 * Chart element that draws one straight line between two layout points, each placed relative to
 * the element's own position. measureContent takes the full given size and measures both points,
 * arrangeContent marks the children dirty, and arrangeSelf draws the line.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;

class ConnectorLine extends ChartElement {
	ConnectorLine(ChartSeriesView chart) {
		this.chart = chart;
	}

	@Override
	protected void measureContent(ShapeContext size) {
		setWidth(size.getWidth());
		setHeight(size.getHeight());

		primaryLayout.measure(size);
		secondaryLayout.measure(size);
	}

	@Override
	protected void arrangeContent(ShapeContext size) {
		for (ChartElement child : getChildren()) {
			child.markDirty();
		}
	}

	@Override
	protected void arrangeSelf() {
		// The line color is style color 0 at 0.75 brightness, with alpha forced to 255.
		CaseOption color = chart.getChartGroup().getChart().getStyleColor((byte) 0).copy();

		ShapeStyleRenderer.adjustColorBrightness(color.copy(), 0.75).copyTo(color);
		CaseOption.fromArgb(255, color.copy()).copyTo(color);

		LineGeometry pen = new LineGeometry(color.copy(), 0.1f);
		pen.setCapStyle((byte) 2);

		PathData path = new PathData();
		// A deep clone is drawn, and the original path is disposed in finally even if drawing
		// throws.
		try {
			path.addLine(new PointF(getX() + primaryLayout.getX(),
					getY() + primaryLayout.getY()),
					new PointF(getX() + secondaryLayout.getX(),
					getY() + secondaryLayout.getY()));
			PathData pathCopy = path.deepClone();

			chart.getChartGroup().getChartData2().drawPath(pathCopy, pen, new FillFormatCore(CaseOption.getTransparent().copy()));
		} finally {
			if (path != null) {
				path.dispose();
			}
		}
	}

	/**
	 * Callers set these two end points through the getters below.
	 */
	private ShapeOffsetState primaryLayout = new ShapeOffsetState();
	private ShapeOffsetState secondaryLayout = new ShapeOffsetState();
	private ChartSeriesView chart;

	public final ShapeOffsetState getPrimaryLayout() {
		return primaryLayout;
	}

	public final ShapeOffsetState getSecondaryLayout() {
		return secondaryLayout;
	}

}
