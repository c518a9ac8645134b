/*
 * Lays out one waterfall series. The constructor creates, for each data point, a bar holding its
 * running total, plus a label wrapper when a label is shown, and when enabled one connector per
 * adjacent pair of bars. measureContent sizes bars, connectors and labels. arrangeContent then
 * places the bars from their sizes, joins each connector from bar i to bar i + 1, and finally
 * calls positionLabels. Both passes walk the bars in order, carrying the previous bar's axis
 * position and restarting from zero at points set as totals.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class WaterfallLayout extends ChartSeriesLayoutBase
{
	/**
	 * Holds one connector per gap between consecutive points; it stays empty when connector lines
	 * are off, so both loops over it do nothing.
	 */
	private List<ConnectorLine> connectorLines = new List<ConnectorLine>();

	WaterfallLayout(ChartGroupLayout chartContext, ChartSeriesView series) {
		super(chartContext, series);

		double seriesValue = 0;
		for (int pointIdx = 0; pointIdx < series.getPoints().size(); pointIdx++)
		{
			DataPoint point = series.getPoints().get_Item(pointIdx);
			// Running total: a point set as total restarts at its own value, and other points add
			// to the previous total; for example, 10, -3, a total of 7, then 5 gives 10, 7, 7, 12.
			seriesValue = point.getDataPoint().getSetAsTotal() ? series.getPoints().get_Item(pointIdx).getYValue2() : seriesValue +
				series.getPoints().get_Item(pointIdx).getYValue2();

			// Every series point gets a bar, missing ones included, so bar i and connector i
			// follow the series order.
			ShapeOutlineRenderer pointBox = new ShapeOutlineRenderer(series.getPoints().get_Item(pointIdx));
			this.points.addItem(pointBox);
			pointBox.setValue(seriesValue);
			addChild(pointBox);
			// Labels are added only for present points with a visible label, so lineSeries indices
			// need not match bar indices; positionLabels gets the bar from the wrapper's target
			// instead.
			if (!point.isMissingValue() && point.getDataLabel() != null
				&& point.getDataLabel().isVisible()) {
				final ColumnLayout columnLayout = new ColumnLayout(pointBox);
				lineSeries.addItem(columnLayout);
				addChild(columnLayout);
			}
		}

		if (getSeries().getSeries().getShowConnectorLines()) {
			// Creates size() - 1 connectors; with one point or none the loop does not run.
			for (int index = 0; index < series.getPoints().size() - 1; index++) {
				final ConnectorLine connectorLine = new ConnectorLine(series);
				addChild(connectorLine);
				connectorLines.addItem(connectorLine);
			}
		}
	}

	@Override
	protected void measureContent(ShapeContext bounds) {
		final ValueAxisBase valueAxis
			= ValueConverter.castTo(this.getChart().yAxis, ValueAxisBase.class);

		// zeroTick is where the current bar starts: the axis position of 0 at first and after each
		// total, and otherwise the previous bar's end, set at the bottom of the loop.
		float zeroTick = valueAxis.valueToPosition(0.0);
		for (int pointIdx = 0; pointIdx < points.size(); pointIdx++) {
			if (points.get_Item(pointIdx)
				.getInfo().getDataPoint().getSetAsTotal()) {
				zeroTick = valueAxis.valueToPosition(0.0);
			}
			float tick1 = valueAxis
				.valueToPosition(points.get_Item(pointIdx).getValue());
			// Height is the distance between the two positions whichever way the axis runs; for
			// example, positions 200 and 230 give 30.
			float height = IndexMath.max(zeroTick, tick1) - IndexMath.min(zeroTick, tick1);

			// Category width less half the gap share, passed as the first ShapeContext value; a
			// width of 100 with a gap of 150% gives 100 - 100 * 1.5 / 2 = 25, and a gap of 0 keeps
			// the full 100.
			float barLocation = adjustPointValues() - adjustPointValues() * applyLogScale() / 2f;
			points.get_Item(pointIdx).measure(new ShapeContext(barLocation, height));
			zeroTick = tick1;
		}

		for (int pointIdx = 0; pointIdx < connectorLines.size(); pointIdx++) {
			connectorLines.get_Item(pointIdx).measure(bounds);
		}

		Iterator iterator = lineSeries.iterator();
		// Each label is measured in its own layout area. The iterator is disposed in finally even if a cast
		// fails.
		try {
			while (iterator.hasNext()) {
				final DataLabelLayout3 labelLayout = (DataLabelLayout3) iterator.next();
				labelLayout.measure(labelLayout.getLayoutArea());
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	protected void arrangeContent(ShapeContext bounds) {
		final ValueAxisBase valueAxis = ValueConverter.castTo(this.getChart().yAxis, ValueAxisBase.class);

		float zeroTick = valueAxis.valueToPosition(0.0);
		for (int pointIdx = 0; pointIdx < points.size(); pointIdx++) {
			if (points.get_Item(pointIdx)
				.getInfo().getDataPoint().getSetAsTotal()) {
				zeroTick = valueAxis.valueToPosition(0.0);
			}
			float tick1 = valueAxis
				.valueToPosition(points.get_Item(pointIdx).getValue());

			// Taking the smaller position lets the bar span zeroTick to tick1 in either direction.
			points.get_Item(pointIdx).setY(IndexMath.min(zeroTick, tick1));
			// Centres the bar in slot pointIdx: with a slot of 100 and a width of 25, index 2
			// gives 200 + 50 - 12.5 = 237.5.
			points.get_Item(pointIdx).setX(pointIdx * adjustPointValues() + adjustPointValues() / 2f - points.get_Item(pointIdx).getWidth() / 2f);
			zeroTick = tick1;
			points.get_Item(pointIdx).markDirty();
		}

		// The loop reads points[pointIdx + 1], so it relies on points holding at least one more
		// entry than connectorLines, which the constructor sets up.
		for (int pointIdx = 0; pointIdx < connectorLines.size(); pointIdx++) {

			// The start point sits at the right edge of bar i: at its bottom when the point's own
			// increment (getYValue2, not the running total) is negative, and at its top otherwise.
			if (points.get_Item(pointIdx).getInfo().getYValue2() < 0) {
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setX(points.get_Item(pointIdx).getX()
						+ points.get_Item(pointIdx).getWidth());
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setY(points.get_Item(pointIdx).getY()
						+ points.get_Item(pointIdx).getHeight());
			} else {
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setX(points.get_Item(pointIdx).getX()
						+ points.get_Item(pointIdx).getWidth());
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setY(points.get_Item(pointIdx).getY());

			}
			// The end point sits at the left edge of bar i + 1. A non-negative total joins at its
			// top, while a non-negative plain increment joins at its bottom; a negative value
			// reverses each.
			if (points.get_Item(pointIdx + 1).getInfo().getDataPoint().getSetAsTotal()) {
				if (points.get_Item(pointIdx + 1).getInfo().getYValue2() < 0) {

					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setX(points.get_Item(pointIdx + 1).getX());
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setY(points.get_Item(pointIdx + 1).getY()
							+ points.get_Item(pointIdx + 1).getHeight());
				} else {
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setX(points.get_Item(pointIdx + 1).getX());
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setY(points.get_Item(pointIdx + 1).getY());

				}
			} else {
				if (points.get_Item(pointIdx + 1).getInfo().getYValue2() < 0) {

					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setX(points.get_Item(pointIdx + 1).getX());
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setY(points.get_Item(pointIdx + 1).getY());
				} else {
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setX(points.get_Item(pointIdx + 1).getX());
					connectorLines.get_Item(pointIdx).getSecondaryLayout()
						.setY(points.get_Item(pointIdx + 1).getY()
							+ points.get_Item(pointIdx + 1).getHeight());

				}
			}

			// This overrides the start point chosen above, moving it to the horizontal centre and
			// bottom edge of the bar. It runs for an empty bar or a missing-value point.
			if (points.get_Item(pointIdx).isEmpty()
				|| points.get_Item(pointIdx).getInfo().isMissingValue()) {
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setX(points.get_Item(pointIdx).getX()
						+ points.get_Item(pointIdx).getWidth() / 2f);
				connectorLines.get_Item(pointIdx).getPrimaryLayout()
					.setY(points.get_Item(pointIdx).getY()
						+ points.get_Item(pointIdx).getHeight());
			}
			// Applies the same override to the end point, after the sign-based choice, so this
			// placement wins.
			if (points.get_Item(pointIdx + 1).isEmpty()
				|| points.get_Item(pointIdx + 1).getInfo().isMissingValue()) {
				connectorLines.get_Item(pointIdx).getSecondaryLayout()
					.setX(points.get_Item(pointIdx + 1).getX()
						+ points.get_Item(pointIdx + 1).getWidth() / 2f);
				connectorLines.get_Item(pointIdx).getSecondaryLayout()
					.setY(points.get_Item(pointIdx + 1).getY()
						+ points.get_Item(pointIdx + 1).getHeight());
			}
			connectorLines.get_Item(pointIdx).markDirty();

		}
		// Must run after the loops above, because it reads the bar X, Y and height they set.
		positionLabels(bounds);
	}

	/**
	 * Every entry in lineSeries must be a ColumnLayout wrapping a ShapeOutlineRenderer, or the casts
	 * here fail.
	 */
	private void positionLabels(ShapeContext bounds) {
		final float margin = 4f;
		// Positions other than 2, 3, 4 and 6 leave the label's Y unchanged; X is centred on the
		// bar in every case.
		for (int pointIdx = 0; pointIdx < lineSeries.size(); pointIdx++) {

			final ShapeOutlineRenderer pointBox
				= (ShapeOutlineRenderer) ValueConverter.castTo(lineSeries.get_Item(pointIdx), ColumnLayout.class).getTarget();

			DataLabelLayout3 labelLayout = lineSeries.get_Item(pointIdx);
			switch (pointBox.getInfo().getDataLabel().getEffectivePosition())
			{
				case 2:
					// centred on the bar
					labelLayout.setY(pointBox.getY()
						+ pointBox.getHeight() / 2f - labelLayout.getHeight() / 2f);
					break;
				case 3:
					// inside the bar at its base
					if (pointBox.getInfo().getYValue2() < 0) {
						labelLayout.setY(pointBox.getY());
					} else {
						labelLayout.setY(pointBox.getY()
							+ pointBox.getHeight() - labelLayout.getHeight());
					}

					break;
				case 4:
					// inside the bar at its end
					if (pointBox.getInfo().getYValue2() < 0) {
						labelLayout.setY(pointBox.getY()
							+ pointBox.getHeight() - labelLayout.getHeight());
					} else {
						labelLayout.setY(pointBox.getY());
					}
					break;
				case 6:
					// outside the bar beyond its end
					if (pointBox.getInfo().getYValue2() < 0) {
						// A negative increment puts the label margin (4) below the bar's bottom
						// edge; otherwise the label ends margin above the top edge.
						labelLayout.setY(pointBox.getY() + pointBox.getHeight()
								+ margin);
					} else {
						labelLayout.setY(pointBox.getY() - labelLayout.getHeight() - margin);
					}
					break;
			}

			labelLayout.setX(pointBox.getX()
				+ pointBox.getWidth() / 2f - labelLayout.getWidth() / 2f);
			labelLayout.markDirty();
		}
	}

	/**
	 * Returns the series gap width as a fraction (percent / 100).
	 */
	private float applyLogScale()
	{
		return getSeries().getSeries().getGapWidth()
				/ 100f;
	}

	/**
	 * Width of one category slot: the data table's width when the x axis is a DataTableLayout, and
	 * otherwise the axis layouter's category width. Both layout passes use it for bar size and
	 * slot offset.
	 */
	protected final float adjustPointValues() {
		if (ValueConverter.isInstanceOf(getChart().xAxis, DataTableLayout.class)) {
			return ValueConverter.castTo(getChart().xAxis, DataTableInfo.class).getWidth();
		} else {
			return ValueConverter.castTo(getChart().xAxis, AxisLabelLayouter.class).getCategoryWidth();
		}
	}

}
