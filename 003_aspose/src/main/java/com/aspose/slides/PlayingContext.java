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

	private final Dictionary<Shape, ResourceHolder> holders = new Dictionary<Shape, ResourceHolder>();

	/**
	 * The holder of the shape's painted bounds, shared by the players of the shape: a new one
	 * the first time, else the present one with one more lock. Each user unlocks it when done.
	 */
	final ResourceHolder getHolder(Shape shape)
	{
		if (holders.containsKey(shape))
		{
			ResourceHolder holder = holders.get_Item(shape);
			holder.lock();
			return holder;
		}
		ResourceHolder holder = new ResourceHolder(shape, this);
		holders.set_Item(shape, holder);
		return holder;
	}

	/**
	 * Forgets a holder whose last user has unlocked it, so the next getHolder of its shape
	 * reads the shape's bounds afresh.
	 */
	final void onHolderReleased(ResourceHolder holder)
	{
		if (holders.containsKey(holder.shape) && holders.get_Item(holder.shape) == holder)
			holders.removeItemByKey(holder.shape);
	}

	private Slide slide;
	private final Dictionary<IShape, Boolean> original = new Dictionary<IShape, Boolean>();
	private final Dictionary<IShape, Boolean> stepStart = new Dictionary<IShape, Boolean>();

	/**
	 * The context of a slide whose shapes the animations show and hide; the shapes' own
	 * visibility is kept and put back by restore.
	 */
	PlayingContext(Slide slide)
	{
		this.slide = slide;
		for (IShape shape : slide.getShapes())
			original.set_Item(shape, shape.getHidden());
		saveState();
	}

	final Object getSlideObject()
	{
		return slide;
	}

	/**
	 * Makes the shapes' present visibility the state each seek starts from.
	 */
	final void saveState()
	{
		for (IShape shape : slide.getShapes())
			stepStart.set_Item(shape, shape.getHidden());
	}

	/**
	 * Puts the shapes back to the state of the last saveState, so a seek applies to it afresh.
	 */
	final void refresh()
	{
		for (IShape shape : slide.getShapes())
		{
			if (stepStart.containsKey(shape))
				shape.setHidden(stepStart.get_Item(shape));
		}
	}

	/**
	 * Gives the shapes back the visibility they had before the animations played.
	 */
	final void restore()
	{
		for (IShape shape : slide.getShapes())
		{
			if (original.containsKey(shape))
				shape.setHidden(original.get_Item(shape));
		}
	}

	/**
	 * The slide as it now shows, drawn at the given size in pixels.
	 */
	final com.aspose.slides.internal.imaging3.Bitmap renderFrame(com.aspose.slides.internal.imaging3.IntSize size)
	{
		return slide.getThumbnail(size);
	}
}
