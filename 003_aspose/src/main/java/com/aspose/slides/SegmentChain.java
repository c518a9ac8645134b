/*
 * A chart element with a fixed set of ShapeOffsetState children that draws a polyline through
 * their positions. Measuring gives it the full available size and measures each child, and
 * arranging marks the children dirty. arrangeSelf joins each consecutive pair of children with a
 * line and draws the path with an opaque outline derived from the series cell format.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;

class SegmentChain extends ChartElement
{
	private ChartSeriesView owner;
	private ShapeOffsetState[] segments;

	SegmentChain(int segmentCount, ChartSeriesView series)
	{
		this.owner = series;
		// The count is fixed here; zero or one segment draws no lines.
		segments = new ShapeOffsetState[segmentCount];

		for (int i = 0; i < segments.length; i++)
		{
			segments[i] = new ShapeOffsetState();
			addChild(segments[i]);
		}
	}

	@Override
	protected void measureContent(ShapeContext availableSize)
	{
		setWidth(availableSize.getWidth());
		setHeight(availableSize.getHeight());

		for (ShapeOffsetState segment : getSegments())
		{
			segment.measure(availableSize);
		}

	}

	@Override
	protected void arrangeContent(ShapeContext size)
	{
		for (ChartElement child : getChildren())
		{
			child.markDirty();
		}
	}

	final ShapeOffsetState[] getSegments()
	{
		return segments;
	}

	@Override
	protected void arrangeSelf()
	{
		CaseOption darkColor = ShapeStyleRenderer.adjustColorBrightness(owner.getCellFormat().copy(), .25).copy();
		// Alpha is forced to 255, so the outline is opaque whatever the brightened color was.
		CaseOption.fromArgb(255, darkColor.copy()).copyTo(darkColor);

		LineGeometry outline = new LineGeometry(darkColor.copy(), 0.1f);
		outline.setCapStyle((byte)2);

		PathData data = new PathData();

		try
		{
			// Starting at 1 joins i-1 to i, so n points give n-1 lines.
			for (int i = 1; i < segments.length; i++)
			{
				data.addLine(new PointF(segments[i - 1].getX(), segments[i - 1].getY()), new PointF(segments[i].getX(), segments[i].getY()));
			}

			// The path is drawn from a deep clone, so the original can be disposed in finally.
			PathData path = data.deepClone();
			owner.getChartGroup().getChartData2().drawPath(path, outline, new FillFormatCore(CaseOption.DEFAULT.copy()));
		}
		finally
		{
			if (data != null)
			{
				data.dispose();
			}
		}
	}
}
