/*
 * Lays out and draws the box for one data point label, with a DataLabelTextBuilder3 child that
 * holds the text. Measuring takes the full available width and a fixed height; arranging shifts
 * the text; arrangeSelf draws a bordered, gray-filled rectangle.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;

class PointLabelLayout extends ChartElement
{
	private ChartDataPointLevel dataPoint;
	private ChartContext chartLayout;
	private DataLabelTextBuilder3 textBuilder;

	PointLabelLayout(ChartDataPointLevel dataPoint, ChartContext chartLayout)
	{
		this.dataPoint = dataPoint;
		this.chartLayout = chartLayout;
		textBuilder = new DataLabelTextBuilder3(this.dataPoint, chartLayout);
		addChild(textBuilder);
	}

	@Override
	protected void measureContent(ShapeContext availableSize)
	{
		setWidth(availableSize.getWidth());
		// Height is fixed at 15 whatever the text needs.
		setHeight(15f);
		textBuilder.measure(availableSize);
	}

	@Override
	protected void arrangeContent(ShapeContext finalSize)
	{
		// Moves the text 3 units right of its current X, then marks it dirty so the new position
		// is used.
		textBuilder.setX(textBuilder.getX() + 3f);
		textBuilder.markDirty();
	}

	@Override
	protected void copyStateFrom(ShapeContext source)
	{
	}
	
	@Override
	protected void arrangeSelf()
	{
		// Draws nothing unless the series' parent label layout value is 0.
		if (dataPoint.getSeriesLevel().getCollection().getSeries().getParentLabelLayout() != 0)
		{
			return;
		}

		// Position and size are converted to ints with ValueConverter; the border uses the default
		// color at width 0.15, and the fill is opaque gray (166, 166, 166).
		chartLayout.getChartData2().drawTextWithMetrics(new Rectangle2(ValueConverter.toInt32(getAbsoluteX(), 13), ValueConverter.toInt32(getAbsoluteY(), 13), ValueConverter.toInt32(getWidth(), 13), ValueConverter.toInt32(getHeight(), 13)), new LineGeometry(CaseOption.getDefault().toColor(), 0.15f), new FillFormatCore(CaseOption.fromArgb(255, 166, 166, 166).toColor()));
	}	
}
