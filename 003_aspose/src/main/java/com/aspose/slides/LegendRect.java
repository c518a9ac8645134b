package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Bounds given to the chart legend when it is measured: the room and position worked out for it,
 * plus the size set by a manual legend layout, which the legend uses for its entries when its
 * bounds are explicit.
 */
class LegendRect extends ChartRect
{
	private final float layoutWidth;
	private final float layoutHeight;

	LegendRect(float width, float height, float x, float y, ShapeContext layoutSize)
	{
		super(width, height, x, y);
		this.layoutWidth = layoutSize.getWidth();
		this.layoutHeight = layoutSize.getHeight();
	}

	/**
	 * Width set by the manual legend layout.
	 */
	final float getLayoutWidth()
	{
		return layoutWidth;
	}

	/**
	 * Height set by the manual legend layout.
	 */
	final float getLayoutHeight()
	{
		return layoutHeight;
	}
}
