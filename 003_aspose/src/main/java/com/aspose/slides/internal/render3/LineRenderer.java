/*
 * Copies a line record's points into an array and appends them as connected lines to the context's
 * open path or, when a surface exists, passes them to drawLines; with neither, nothing happens.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.LineData;
import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class LineRenderer extends BaseRenderer
{

	protected LineRenderer(PartContext partContext)
	{
		super(partContext);
	}

	@Override
	public void render(RenderData lineData, GraphicsContext gc)
	{
		LineData linesData = (LineData)lineData;
		// One point per item; the count is limited to the number of items present.
		long count = linesData.getCount();
		int itemCount = linesData.getItems().length;
		// A negative count or one above the item count falls back to the item count, so a count of
		// 10 with 4 items gives 4 points.
		int pointCount = (count < 0 || count > itemCount) ? itemCount : (int)count;
		Point[] points = (Point[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(Point.class), pointCount));
		for (int i = 0; i < points.length; i++)
		{
			linesData.getItems()[i].getValue().copyTo(points[i]);
		}

		if (gc.isInPath())
		{
			gc.getCurrentPath().addLines(points);
		}
		else if (gc.getSurface() != null)
		{
			drawLines(points, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		// Reports false exactly when render would only add to the open path.
		return !gc.isInPath();
	}

	protected abstract void drawLines(Point[] points, GraphicsContext gc);
}
