package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

/**
 * Layout of a treemap series: one rectangle per point with an area in proportion to the point's
 * value. Each point in turn takes its share of the space left, cut across the longer side.
 */
class TreemapLayout extends ChartElement
{
	private final List<PointLayout> points = new List<PointLayout>();

	TreemapLayout(ChartSeriesView view)
	{
		for (DataPoint dataPoint : view.getPoints())
		{
			PointLayout point = new PointLayout(dataPoint);
			points.addItem(point);
			addChild(point);
		}
	}

	@Override
	protected void arrangeContent(ShapeContext value)
	{
		double left = 0;
		for (PointLayout point : points)
		{
			left += Math.max(0, point.getValue());
		}
		float x = 0, y = 0, width = value.getWidth(), height = value.getHeight();
		for (PointLayout point : points)
		{
			double share = left > 0 ? Math.max(0, point.getValue()) / left : 0;
			left -= Math.max(0, point.getValue());
			point.setX(x);
			point.setY(y);
			if (width >= height)
			{
				float w = (float)(width * share);
				point.setWidth(w);
				point.setHeight(height);
				x += w;
				width -= w;
			}
			else
			{
				float h = (float)(height * share);
				point.setWidth(width);
				point.setHeight(h);
				y += h;
				height -= h;
			}
			point.markDirty();
		}
	}
}
