package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;

/**
 * One segment of the stacked column of a split pie chart: a rectangle whose height is the
 * point's share of the column, drawn with the point's format.
 */
class DataLabelView extends PieSegment
{
	private final DataPoint dataPoint;

	DataLabelView(DataPoint dataPoint, double normalizedValue)
	{
		super(normalizedValue, dataPoint.getYValue2());
		this.dataPoint = dataPoint;
	}

	private PathData getPath()
	{
		PathData path = new PathData();
		path.addRectangle(getBounds());
		return path;
	}

	@Override
	void notifyDataPoint()
	{
		dataPoint.drawGlow(getPath());
	}

	@Override
	protected void applyFormatting()
	{
		PathData path = getPath();
		// As for pie slices, the stroke and outline are drawn only when the hit test fails.
		if (!dataPoint.hitTest(path))
		{
			dataPoint.drawSimpleStroke(path);
			dataPoint.drawOutline(path);
		}
	}
}
