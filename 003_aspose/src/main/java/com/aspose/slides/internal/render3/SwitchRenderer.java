/*
 * Handles a switch record the same way. A fresh point array, sized by the unsigned count capped at
 * the item count, is passed slot by slot to setPoints on each item's path. The points then go to
 * the brush palette's fillPaths under a clip region, or to drawSwitch otherwise.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.records.SwitchData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing.RunPoint;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class SwitchRenderer extends BaseRenderer
{
	protected SwitchRenderer(PartContext partContext)
	{
		super(partContext);
	}

	@Override
	public void render(RenderData switchData, GraphicsContext gc)
	{
		SwitchData fillData = (SwitchData)switchData;
		// One point per item; the count is limited to the number of items present.
		RunPoint[] points = (RunPoint[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(RunPoint.class), (int)Math.min(fillData.getCount() & 0xFFFFFFFFL, fillData.getItems().length)));
		for (int i = 0; i < points.length; i++)
		{
			fillData.getItems()[i].getPath().setPoints(points[i]);
		}

		if (gc.hasClipRegion())
		{
			gc.getBrushPalette().fillPaths(points);
		}
		else
		{
			drawSwitch(points, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		// Reports false while a clip region is set, the case in which render fills through the
		// palette instead of calling drawSwitch.
		return !gc.hasClipRegion();
	}

	protected abstract void drawSwitch(RunPoint[] points, GraphicsContext gc);
}
