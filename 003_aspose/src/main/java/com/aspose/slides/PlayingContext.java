package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The state of a slide while its animations play in a slide show export: the scale each animated
 * shape is currently drawn at (1, 1 when no animation has changed it).
 */
class PlayingContext
{
	private final Dictionary<IShape, FloatPoint> transforms = new Dictionary<IShape, FloatPoint>();

	/**
	 * Sets the scale the shape is drawn at.
	 */
	final void setTransform(IShape shape, FloatPoint transform)
	{
		transforms.set_Item(shape, transform.copy());
	}

	/**
	 * Gives the scale an animation has set for the shape in value[0]; false, leaving value[0]
	 * as it is, when none has.
	 */
	final boolean tryGetTransform(IShape shape, FloatPoint[] value)
	{
		if (!transforms.containsKey(shape))
			return false;
		value[0] = transforms.get_Item(shape).copy();
		return true;
	}
}
