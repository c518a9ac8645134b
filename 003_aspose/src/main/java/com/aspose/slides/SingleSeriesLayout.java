/*
 * Draws the legend key for one data point. For line-based series it applies the point's line
 * format. For other series it adds a rectangle, or an ellipse for bubble charts, and then draws
 * the point's stroke and outline into that path.
 */
package com.aspose.slides;

class SingleSeriesLayout extends LabelLayout
{
	private DataPoint pointContext;

	public SingleSeriesLayout(DataPoint point)
	{
		pointContext = point;
		addMarker(pointContext.getDataPoint().getMarker(), pointContext.getOwner());
	}

	@Override
	public int getMarkerSize()
	{
		ChartSeriesView series = pointContext.getOwner();

		// The result is 0 when hasNoLineFill holds for the series, 2 when hasDashedLine holds, and
		// 1 otherwise.
		if (hasNoLineFill(series))
		{
			return 0;
		}

		if (hasDashedLine())
		{
			return 2;
		}

		return 1;
	}

	@Override
	protected LineFormat getLineFormat()
	{
		return pointContext.getLineFormat();
	}

	@Override
	protected boolean isVisibleInHierarchy()
	{
		return ChartTypeCharacterizer.isLineBasedType(pointContext.getOwner().getSeries().getType());
	}

	@Override
	protected void drawContent(com.aspose.slides.internal.drawing2d.PathData path)
	{
		// scalable vector marker
		if (!isVisibleInHierarchy())
		{
			if (ChartTypeCharacterizer.isChartTypeBubble(pointContext.getOwner().getSeries().getType()))
			{
				path.addEllipse(getBounds());
			}
			else
			{
				path.addRectangle(getBounds());
			}

			// The point is hidden only while its stroke and outline are drawn into the path, and
			// is then shown again.
			pointContext.setVisible(false);
			pointContext.drawSimpleStroke(path);
			pointContext.drawOutline(path);

			pointContext.setVisible(true);
		}
		else
		{
			pointContext.setVisible(false);
			applyLineFormat(pointContext.getLineFormat(), pointContext.getOwner().getChartGroup(), com.aspose.slides.internal.imaging3.CaseOption.DEFAULT.copy(), getInnerHeight());
			pointContext.setVisible(true);
		}
	}
}
