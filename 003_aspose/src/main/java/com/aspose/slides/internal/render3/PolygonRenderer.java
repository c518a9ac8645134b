/*
 * Builds one polygon path from a record whose counts array splits a shared item array into
 * consecutive runs. Each run is added as connected lines, then the path is appended to the
 * context's open path or passed to drawPath.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.PolygonData;
import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class PolygonRenderer extends BaseRenderer
{

	protected PolygonRenderer(PartContext partContext)
	{
		super(partContext);
	}

	@Override
	public void render(RenderData polygonData, GraphicsContext gc)
	{
		PolygonData renderData = (PolygonData)polygonData;
		int idx = 0;
		// The path's fill rule follows the context's fill mode: 0 when it equals 1, else 1.
		PathData polygon = new PathData(gc.getFillMode() == 1L ? 0 : 1);

		// The record count is read as unsigned 32-bit. Run i takes its length from counts[i], and
		// its points start where run i-1 ended, tracked by idx.
		for (int i = 0; i < (renderData.getCount() & 0xFFFFFFFFL); i++)
		{
			int pathCount = (int)renderData.getCounts()[i];
			PointF[] points = (PointF[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), pathCount));

			for (int j = 0; j < pathCount; j++)
			{
				renderData.getItems()[idx + j].getValue().copyTo(points[j]);
			}
			polygon.addLines(points);
			polygon.getPointCount();
			idx += pathCount;
		}

		if (gc.isInPath())
		{
			gc.getCurrentPath().addPath(polygon, false);
		}
		else
		{
			drawPath(polygon, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		return !gc.isInPath();
	}

	protected abstract void drawPath(PathData polygonShape, GraphicsContext gc);
}
