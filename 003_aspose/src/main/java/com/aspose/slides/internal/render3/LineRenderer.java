package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.LineData;
import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing.RunPoint;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Renders a point record as lines.
 */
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
		// One point per item; the count is narrowed to int.
		RunPoint[] points = (RunPoint[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(RunPoint.class), (int)linesData.getCount()));
		for (int i = 0; i < points.length; i++)
		{
			linesData.getItems()[i].getPath().setPoints(points[i]);
		}

		// A clip region routes the points to fillLines. Otherwise drawing happens only when a
		// surface exists.
		if (gc.hasClipRegion())
		{
			gc.getBrushPalette().fillLines(points);
		}
		else if (gc.getSurface() != null)
		{
			drawLines(points, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		return !gc.hasClipRegion();
	}

	protected abstract void drawLines(RunPoint[] points, GraphicsContext gc);
}
