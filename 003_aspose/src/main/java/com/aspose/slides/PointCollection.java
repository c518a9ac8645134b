package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The keyframes of a property animation, in the order they were added.
 */
class PointCollection implements IPointCollection
{
	private final List<IPoint> points = new List<IPoint>();

	final void addPoint(IPoint point)
	{
		points.addItem(point);
	}

	@Override
	public final int getCount()
	{
		return points.size();
	}

	@Override
	public final IGenericEnumerator<IPoint> iterator()
	{
		return points.iterator();
	}
}
