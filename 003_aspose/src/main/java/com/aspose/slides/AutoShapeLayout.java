/*
 * Base for layouts whose output is one auto-shape: it keeps a measured point that callers can copy
 * out, and it takes its height from the shape set on it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.html.Element;

abstract class AutoShapeLayout extends LayoutBase
{
	private PointF measure = new PointF();
	public PointF getMeasure()
	{
		return measure;
	}

	private AutoShape shape;
	public final AutoShape getShape()
	{
		return shape;
	}
	public final void setShape(AutoShape value)
	{
		shape = value;
	}

	protected AutoShapeLayout(LayoutContext context, Element element)
	{
		super(context, element);
	}

	@Override
	public void copyMeasureTo(PointF dst)
	{
		measure.copyTo(dst);
	}

	@Override
	public float getHeight()
	{
		return getShape().getHeight();
	}
}
