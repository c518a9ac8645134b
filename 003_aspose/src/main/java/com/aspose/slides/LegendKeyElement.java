package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;

/**
 * The key of a series in a legend or data table: a line with the series marker for line-based
 * series, otherwise a box (a circle for bubbles) in the series format.
 */
class LegendKeyElement extends LabelLayout
{
	private final ChartSeriesView series;

	LegendKeyElement(ChartSeriesView series)
	{
		this.series = series;
		addMarker(series.getSeries().getMarker(), series);
	}

	/**
	 * 0 when the series draws no line, 2 for a dashed line, 1 otherwise.
	 */
	@Override
	public int getMarkerSize()
	{
		if (hasNoLineFill(series))
		{
			return 0;
		}
		return hasDashedLine() ? 2 : 1;
	}

	@Override
	protected LineFormat getLineFormat()
	{
		return (LineFormat) series.getSeries().getFormat().getLine();
	}

	@Override
	protected boolean isVisibleInHierarchy()
	{
		return ChartTypeCharacterizer.isLineBasedType(series.getSeries().getType());
	}

	@Override
	protected void drawContent(PathData path)
	{
		if (!isVisibleInHierarchy())
		{
			if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
			{
				path.addEllipse(getBounds());
			}
			else
			{
				path.addRectangle(getBounds());
			}
			series.drawFill(path);
			series.drawOutline(path);
		}
		else
		{
			applyLineFormat(getLineFormat(), series.getChartGroup(),
					com.aspose.slides.internal.imaging3.CaseOption.DEFAULT.copy(), getInnerHeight());
		}
	}
}
