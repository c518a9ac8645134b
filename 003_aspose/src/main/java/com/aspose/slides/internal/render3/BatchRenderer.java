/*
 * Builds one path from a batch record whose counts array splits a shared item array into
 * consecutive runs. Each run is added as connected lines, then the path is appended to the
 * context's open path or passed to drawBatch.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.BatchData;
import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class BatchRenderer extends BaseRenderer
{

	protected BatchRenderer(PartContext partContext)
	{
		super(partContext);
	}

	@Override
	public void render(RenderData batchData, GraphicsContext gc)
	{
		BatchData renderData = (BatchData)batchData;
		int idx = 0;
		PathData shape = new PathData(gc.getFillMode() == 1L ? 0 : 1);

		for (int i = 0; i < (renderData.getCount() & 0xFFFFFFFFL) && i < renderData.getCounts().length; i++)
		{
			// Runs stop at the unsigned record count or at the end of counts. Each run takes its
			// count, clamped to the items left and to zero, so 5 items with counts {3, 4} give
			// runs of 3 and 2 points.
			int pathCount = Math.max(0, Math.min((int)renderData.getCounts()[i], renderData.getItems().length - idx));
			PointF[] points = (PointF[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), pathCount));
			for (int j = 0; j < pathCount; j++)
			{
				renderData.getItems()[idx + j].getValue().copyTo(points[j]);
			}
			shape.addLines(points);
			shape.getPointCount();
			idx += pathCount;
		}

		if (gc.isInPath())
		{
			gc.getCurrentPath().addPath(shape, false);
		}
		else
		{
			drawBatch(shape, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		// Reports false exactly when render would only add geometry to the open path instead of
		// drawing.
		return !gc.isInPath();
	}

	protected abstract void drawBatch(PathData batchShape, GraphicsContext gc);
}
