/*
 * Lays out one box-and-whisker series: for every statistic it creates a box renderer, two whisker
 * boxes, optional label builders, outlier and inner point markers, an optional mean marker and an
 * optional mean line, and registers each as a child. measureContent must run before
 * arrangeContent, because positions are derived from the box widths measured there. Every
 * per-point list is indexed by the statistic's position, so the i-th entries all describe the same
 * statistic. Values reach screen coordinates through the value axis valueToPosition, and
 * horizontal placement comes from the category width and this layout's index among the chart's
 * series layouts.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;

class BarChartLayout2 extends ChartSeriesLayoutBase {
	/**
	 * A negative ratio spaces series apart: the step between neighbouring series boxes is width *
	 * (1 - overlapRatio), so with -0.08 the next box starts 1.08 widths to the right, leaving a
	 * 0.08-width gap.
	 */
	private float overlapRatio = (float) -0.08;

	/**
	 * The six label arrays are allocated only when series labels are visible and stay null
	 * otherwise, so each use is guarded by the same isVisible check; meanMarkerLabels is filled
	 * only when mean markers are shown as well.
	 */
	private DataLabelTextBuilder[] startLabels;
	private DataLabelTextBuilder[] endLabels;
	private DataLabelTextBuilder[] topLabels;
	private DataLabelTextBuilder[] bottomLabels;
	private DataLabelTextBuilder[] meanMarkerLabels;
	private DataLabelTextBuilder[] categoryLabels;
	private List<ChartPointRenderer> bars = new List<ChartPointRenderer>();
	private List<LabelBox> upperLabels = new List<LabelBox>();
	private List<LabelBox> lowerLabels = new List<LabelBox>();
	/**
	 * Either empty or one renderer per statistic, because createMeanMarker runs once per
	 * constructor pass when mean markers are shown; arrangeContent indexes it by statistic on that
	 * basis.
	 */
	private List<ChartMarkerRenderer> markers = new List<ChartMarkerRenderer>();
	private List<DataPointMarker[]> leftPointGroups = new List<DataPointMarker[]>();
	private List<DataPointMarker[]> rightPointGroups = new List<DataPointMarker[]>();
	/**
	 * Null unless the series shows a mean line; it has one segment per statistic, positioned in
	 * arrangeContent.
	 */
	private SegmentChain meanLine;

	BarChartLayout2(ChartGroupLayout parent, ChartSeriesView series) {
		super(parent, series);

		int count = series.getSeries().getBoxWhiskerStatistics().size();
		if (series.getSeries().getLabels().isVisible()) {
			startLabels = new DataLabelTextBuilder[count];
			endLabels = new DataLabelTextBuilder[count];
			topLabels = new DataLabelTextBuilder[count];
			bottomLabels = new DataLabelTextBuilder[count];
			meanMarkerLabels = new DataLabelTextBuilder[count];
			categoryLabels = new DataLabelTextBuilder[count];
		}

		for (int i = 0; i < series.getSeries().getBoxWhiskerStatistics().size(); i++) {
			BoxWhiskerStatistics point = getSeries().getSeries().getBoxWhiskerStatistics().get(i);

			ChartPointRenderer r = new ChartPointRenderer(series);
			bars.addItem(r);
			addChild(r);
			LabelBox labelBox = new LabelBox(true, series);
			upperLabels.addItem(labelBox);
			addChild(labelBox);
			LabelBox labelBox2 = new LabelBox(false, series);
			lowerLabels.addItem(labelBox2);
			addChild(labelBox2);

			ChartContext context = series.getChartGroup();
			if (series.getSeries().getShowMeanMarkers()) {
				createMeanMarker(series);
				if (series.getSeries().getLabels().isVisible()) {
					DataLabelWrapper lw = new DataLabelWrapper((DataLabel)point.getOutlierLabel(), context);
					// Each label builder gets a distinct kind number from 0 to 5; this one is
					// built only when mean markers are shown, matching the guards in
					// measureContent and arrangeContent.
					meanMarkerLabels[i] = new DataLabelTextBuilder(point, lw, 4);
					addChild(meanMarkerLabels[i]);
				}
			}
			if (series.getSeries().getLabels().isVisible()) {
				DataLabelWrapper dataLabelWrapper = new DataLabelWrapper((DataLabel)point.getMeanLabel(), context);
				startLabels[i] = new DataLabelTextBuilder(point, dataLabelWrapper, 0);
				addChild(startLabels[i]);

				DataLabelWrapper dataLabelWrapper2 = new DataLabelWrapper((DataLabel)point.getWhiskerLabel(), context);
				endLabels[i] = new DataLabelTextBuilder(point, dataLabelWrapper2, 1);
				addChild(endLabels[i]);

				DataLabelWrapper dataLabelWrapper3 = new DataLabelWrapper((DataLabel)point.getQuartileLabel(), context);
				topLabels[i] = new DataLabelTextBuilder(point, dataLabelWrapper3, 2);
				addChild(topLabels[i]);

				DataLabelWrapper dataLabelWrapper4 = new DataLabelWrapper((DataLabel)point.getMedianLabel(), context);
				bottomLabels[i] = new DataLabelTextBuilder(point, dataLabelWrapper4, 3);
				addChild(bottomLabels[i]);

				DataLabelWrapper dataLabelWrapper5 = new DataLabelWrapper((DataLabel)point.getInnerLabel(), context);
				categoryLabels[i] = new DataLabelTextBuilder(point, dataLabelWrapper5, 5);
				addChild(categoryLabels[i]);
			}

			// The marker arrays are sized to the point counts and filled by index, so no slot is
			// left null.
			leftPointGroups.addItem(new DataPointMarker[point.getOutliers().size()]);
			rightPointGroups.addItem(new DataPointMarker[point.getInnerPoints().size()]);
			for (int j = 0; j < point.getOutliers().size(); j++) {
				DataPointMarker marker = new DataPointMarker(series, point.getOutliers().get_Item(j));
				leftPointGroups.get_Item(i)[j] = marker;
				addChild(marker);
			}
			for (int j = 0; j < point.getInnerPoints().size(); j++) {
				DataPointMarker marker2 = new DataPointMarker(series, point.getInnerPoints().get_Item(j));
				rightPointGroups.get_Item(i)[j] = marker2;
				addChild(marker2);
			}
		}

		if (series.getSeries().getShowMeanLine()) {
			meanLine = new SegmentChain(series.getSeries().getBoxWhiskerStatistics().size(), series);
			addChild(meanLine);
		}
	}

	@Override
	protected void measureContent(ShapeContext frameSize) {
		setWidth(frameSize.getWidth());
		setHeight(frameSize.getHeight());
		for (int i = 0; i < getSeries().getSeries().getBoxWhiskerStatistics().size(); i++) {
			BoxWhiskerStatistics point = getSeries().getSeries().getBoxWhiskerStatistics().get(i);
			// Box width example: with two series, gap width 150 and category width 100, the
			// divisor is 2 - (-0.08 * 1) + 2.25 = 4.33, so each box is about 23.09 wide; the width
			// is the same for every statistic.
			ChartPointRenderer r = bars.get_Item(i);
			// the category width is shared by all series, reduced by their overlap and the gap
			float width = ValueConverter.castTo(getChart().categoryAxis, AxisLabelLayouter.class).getCategoryWidth()
					/ (getChart().seriesLayouts.size() - overlapRatio * (getChart().seriesLayouts.size() - 1)
							+ adjustPointValues());
			// Box height is pos(Q1) - pos(Q3), which is positive when the axis puts larger values
			// at smaller positions; the whisker box heights below rely on the same ordering.
			float y2 = getChart().valueAxis.valueToPosition(point.getQ3());
			float y21 = getChart().valueAxis.valueToPosition(point.getQ1());
			r.measure(new ShapeContext(width, y21 - y2));

			float upper = getChart().valueAxis.valueToPosition(point.getUpperWhisker());
			float lower = getChart().valueAxis.valueToPosition(point.getLowerWhisker());
			// Whisker boxes are a quarter of the box width; the upper one covers the upper whisker
			// to Q3 and the lower one Q1 to the lower whisker.
			upperLabels.get_Item(i).measure(new ShapeContext(r.getWidth() / 4, y2 - upper));
			lowerLabels.get_Item(i).measure(new ShapeContext(r.getWidth() / 4, lower - y21));

			DataPointMarker[] leftPoints = leftPointGroups.get_Item(i);
			for (DataPointMarker d : leftPoints) {
				d.measure(frameSize);
			}
			DataPointMarker[] rightPoints = rightPointGroups.get_Item(i);
			for (DataPointMarker d : rightPoints) {
				d.measure(frameSize);
			}

			if (getSeries().getSeries().getLabels().isVisible()) {
				startLabels[i].measure(frameSize);
				endLabels[i].measure(frameSize);
				topLabels[i].measure(frameSize);
				bottomLabels[i].measure(frameSize);
				categoryLabels[i].measure(frameSize);
				if (getSeries().getSeries().getShowMeanMarkers()) {
					meanMarkerLabels[i].measure(frameSize);
				}
			}
		}

		for (ChartMarkerRenderer m1 : markers) {
			m1.measure(frameSize);
		}
		if (meanLine != null) {
			meanLine.measure(frameSize);
		}
	}

	@Override
	protected void arrangeContent(ShapeContext frameSize) {
		AggregatedSeriesData points = getSeries().getSeries().getBoxWhiskerStatistics();
		for (int i = 0; i < points.size(); i++) {
			BoxWhiskerStatistics point = points.get(i);
			ChartPointRenderer r = bars.get_Item(i);
			r.setY(getChart().valueAxis.valueToPosition(point.getQ3()));
			float xc = ValueConverter.castTo(getChart().categoryAxis, AxisLabelLayouter.class).getCategoryWidth();
			// Horizontal start is the category offset xc * i, plus half the gap, plus this series'
			// index times 1.08 box widths. With category width 100, box width 23.09 and gap factor
			// 2.25, series 1 of point 0 starts at 0 + 25.98 + 24.94 = 50.92; margins of 1.125
			// widths on each side plus 2.08 for both boxes fill exactly 100.
			float adjust = r.getWidth() * overlapRatio;
			r.setX(xc * i + r.getWidth() * adjustPointValues() / 2
					+ getChart().seriesLayouts.indexOf(this) * (r.getWidth() - adjust));
			// The offset is the distance from the box top down to the median.
			r.setOffset(getChart().valueAxis.valueToPosition(point.getMedian()) - r.getY());

			// Both whisker boxes share one x, centred on the box; the upper one is placed from the
			// upper whisker's position, the lower one from Q1's.
			float x = r.getX() + r.getWidth() / 2 - upperLabels.get_Item(i).getWidth() / 2;
			upperLabels.get_Item(i).setX(x);
			lowerLabels.get_Item(i).setX(x);

			upperLabels.get_Item(i).setY(getChart().valueAxis.valueToPosition(point.getUpperWhisker()));
			lowerLabels.get_Item(i).setY(getChart().valueAxis.valueToPosition(point.getQ1()));

			// A non-empty markers list holds one entry per statistic, so index i is valid; the
			// marker is centred on the box and on the mean.
			if (markers.size() > 0) {
				markers.get_Item(i).setX(
						r.getX() + r.getWidth() / 2 - markers.get_Item(i).getWidth() / 2);
				markers.get_Item(i).setY(
						getChart().valueAxis.valueToPosition(point.getMean()) - markers.get_Item(i).getHeight() / 2);
			}

			if (meanLine != null) {
				meanLine.getSegments()[i].setX(r.getX() + r.getWidth() / 2);
				meanLine.getSegments()[i].setY(getChart().valueAxis.valueToPosition(point.getMean()));
			}

			if (getSeries().getSeries().getLabels().isVisible()) {
				placeSideLabel(upperLabels.get_Item(i), startLabels[i], point.getUpperWhisker());
				placeSideLabel(lowerLabels.get_Item(i), endLabels[i], point.getLowerWhisker());

				placeBarLabel(r, topLabels[i], point.getQ3());
				placeBarLabel(r, bottomLabels[i], point.getQ1());
				placeBarLabel(r, categoryLabels[i], point.getMedian());
				if (getSeries().getSeries().getShowMeanMarkers()) {
					placeMeanMarkerLabel(r, meanMarkerLabels[i], point.getMean());
				}
			}

			// Outliers and inner points sit on the box's vertical centre line at the position of
			// their own value.
			for (DataPointMarker marker : leftPointGroups.get_Item(i)) {
				marker.setX(r.getX() + r.getWidth() / 2);
				marker.setY(getChart().valueAxis.valueToPosition(points.getPointValue(marker.getDataPoint())));
			}
			for (DataPointMarker marker : rightPointGroups.get_Item(i)) {
				marker.setX(r.getX() + r.getWidth() / 2);
				marker.setY(getChart().valueAxis.valueToPosition(points.getPointValue(marker.getDataPoint())));
			}
		}
		for (ChartElement el : getChildren()) {
			el.markDirty();
		}
	}

	/**
	 * Positions a label against the box's centre line: code 0 centres it with its top at the
	 * value, 5 puts its right edge on the centre line, 8 centres it with its bottom at the value,
	 * and any other code puts its left edge on the centre line, vertically centred.
	 */
	private void placeMeanMarkerLabel(ChartPointRenderer chartPointRenderer, DataLabelTextBuilder labelTextBuilder,
			double value) {
		float xCenter = chartPointRenderer.getX() + chartPointRenderer.getWidth() / 2;
		float y = getChart().valueAxis.valueToPosition(value);
		switch (getSeries().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
		case 0:
			labelTextBuilder.setX(xCenter - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y);
			break;
		case 5:
			labelTextBuilder.setX(xCenter - labelTextBuilder.getWidth());
			labelTextBuilder.setY(y - labelTextBuilder.getHeight() / 2);
			break;
		case 8:
			labelTextBuilder.setX(xCenter - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y - labelTextBuilder.getHeight());
			break;
		default:
			labelTextBuilder.setX(xCenter);
			labelTextBuilder.setY(y - (labelTextBuilder).getHeight() / 2);
			break;
		}
	}

	/**
	 * Uses the same position codes as placeMeanMarkerLabel, except that 5 and the default align to
	 * the box's left and right edges instead of its centre line.
	 */
	private void placeBarLabel(ChartPointRenderer chartPointRenderer, DataLabelTextBuilder labelTextBuilder,
			double value) {
		float y = getChart().valueAxis.valueToPosition(value);
		switch (getSeries().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
		case 0:
			labelTextBuilder
					.setX(chartPointRenderer.getX() + chartPointRenderer.getWidth() / 2 - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y);
			break;
		case 5:
			labelTextBuilder.setX(chartPointRenderer.getX() - labelTextBuilder.getWidth());
			labelTextBuilder.setY(y - labelTextBuilder.getHeight() / 2);
			break;
		case 8:
			labelTextBuilder
					.setX(chartPointRenderer.getX() + chartPointRenderer.getWidth() / 2 - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y - labelTextBuilder.getHeight());
			break;
		default:
			labelTextBuilder.setX(chartPointRenderer.getX() + chartPointRenderer.getWidth());
			labelTextBuilder.setY(y - (labelTextBuilder).getHeight() / 2);
			break;
		}
	}

	/**
	 * Uses the same placement rules as placeBarLabel, measured against a whisker box rather than
	 * the bar.
	 */
	private void placeSideLabel(LabelBox box, DataLabelTextBuilder labelTextBuilder, double value) {
		float y = getChart().valueAxis.valueToPosition(value);
		switch (getSeries().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
		case 0:
			labelTextBuilder.setX(box.getX() + box.getWidth() / 2 - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y);
			break;
		case 5:
			labelTextBuilder.setX(box.getX() - labelTextBuilder.getWidth());
			labelTextBuilder.setY(y - labelTextBuilder.getHeight() / 2);
			break;
		case 8:
			labelTextBuilder.setX(box.getX() + box.getWidth() / 2 - labelTextBuilder.getWidth() / 2);
			labelTextBuilder.setY(y - labelTextBuilder.getHeight());
			break;
		default:
			labelTextBuilder.setX(box.getX() + box.getWidth());
			labelTextBuilder.setY(y - labelTextBuilder.getHeight() / 2);
			break;
		}
	}

	/**
	 * Builds one mean marker renderer and appends it to both markers and the children. Its line
	 * colour is the series colour with brightness adjusted by 0.25.
	 */
	private void createMeanMarker(ChartSeriesView series) {
		Marker m = new Marker(null, series.getSeries());
		m.setSymbol(10);
		m.size = 6;
		CaseOption color = ShapeStyleRenderer.adjustColorBrightness(series.getCellFormat().copy(), 0.25);
		// force full opacity
		CaseOption.fromArgb(255, color.copy()).copyTo(color);

		m.getFormat().getLine().getFillFormat().setFillType((byte) 1);
		((ColorFormat) m.getFormat().getLine().getFillFormat().getSolidFillColor()).setColorData(color.copy());
		ChartMarkerRenderer renderer = new ChartMarkerRenderer(m, series);
		markers.addItem(renderer);
		addChild(renderer);
	}

	/**
	 * Returns the range through the first slot of min and max: the smallest adjusted lower whisker
	 * and the largest adjusted upper whisker across all statistics. Element 0 is read directly, so
	 * at least one statistic is required.
	 */
	@Override
	void calcMinMax(double[] min, double[] max) {
		BoxWhiskerStatistics item = getSeries().getSeries().getBoxWhiskerStatistics().get(0);
		min[0] = item.getAdjustedLowerWhisker();
		max[0] = item.getAdjustedUpperWhisker();
		if (getSeries().getSeries().getBoxWhiskerStatistics().size() > 1) {
			for (int i = 1; i < getSeries().getSeries().getBoxWhiskerStatistics().size(); i++) {
				BoxWhiskerStatistics point = getSeries().getSeries().getBoxWhiskerStatistics().get(i);
				if (point.getAdjustedUpperWhisker() > max[0]) {
					max[0] = point.getAdjustedUpperWhisker();
				}
				if (point.getAdjustedLowerWhisker() < min[0]) {
					min[0] = point.getAdjustedLowerWhisker();
				}
			}
		}
	}

    /**
     * Gap factor in box widths: gap width 150 gives 150 / 100 * 1.5 = 2.25, half of which is
     * placed before the series boxes in arrangeContent.
     */
    protected final float adjustPointValues() {
        return ((getSeries().getSeries().getGapWidth() / 100.0F) * 1.5f);
    }

}
