/*
 * Builds a path from a record of points with one raw flag byte per point, converting each flag to
 * a path point type. The path is then appended to the context's open path or, when a surface
 * exists, passed to drawFlagged; with neither, nothing happens.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.FlaggedData;
import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class FlaggedRenderer extends BaseRenderer
{
	protected FlaggedRenderer(PartContext partContext)
	{
		super(partContext);
	}

	@Override
	public void render(RenderData flaggedData, GraphicsContext gc)
	{
		FlaggedData fillData = (FlaggedData)flaggedData;
		// The point count is the smallest of the record count, the item count and the flag count,
		// so every point has a flag.
		Point[] points = (Point[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(Point.class), (int)Math.min(fillData.getCount(), Math.min(fillData.getItems().length, fillData.getFlags().length))));
		for (int i = 0; i < points.length; i++)
		{
			fillData.getItems()[i].getValue().copyTo(points[i]);
		}

		// Translate the record's point flags into path point types
		byte[] jointFlags = new byte[points.length];
		for (int i = 0; i < jointFlags.length; i++)
		{
			byte flags = 0;
			byte rawFlags = fillData.getFlags()[i];

			// A flag with both the 2 and 4 bits gives type 0 and drops the 1 bit, so raw 7 becomes
			// 0. Otherwise raw 3 becomes 1 | 0x80 = 0x81 and raw 4 becomes 3.
			if ((rawFlags & 6) == 6)
			{
				flags = 0;
			}
			else
			{
				if ((rawFlags & 2) == 2)
					flags = (byte)((flags & 255) | 1);
				else if ((rawFlags & 4) == 4)
					flags = (byte)((flags & 255) | 3);

				if ((rawFlags & 1) == 1)
					flags = (byte)((flags & 255) | 0x80);
			}

			jointFlags[i] = flags;
		}

		// Points and types must line up one-to-one; the type array follows the point count.
		PathData path = new PathData(points, jointFlags);

		if (gc.isInPath())
		{
			gc.getCurrentPath().addPath(path, false);
		}
		else if (gc.getSurface() != null)
		{
			drawFlagged(path, gc);
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		return !gc.isInPath();
	}

	protected abstract void drawFlagged(PathData outline, GraphicsContext gc);
}
