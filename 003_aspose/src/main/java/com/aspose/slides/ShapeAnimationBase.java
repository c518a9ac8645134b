package com.aspose.slides;

/**
 * Base of the slide show players that animate one shape: seeking shows the animation at a
 * progress from 0 to 1, playing shows its end state.
 */
abstract class ShapeAnimationBase implements IAnimationStep
{
	/**
	 * The animated shape.
	 */
	protected final IShape shape;

	protected ShapeAnimationBase(IShape shape)
	{
		this.shape = shape;
	}

	/**
	 * Shows the animation at the given progress, 0 (start) to 1 (end).
	 */
	public abstract void setProgress(float progress);

	/**
	 * Shows the end state of the animation.
	 */
	public abstract void finish();

	@Override
	public final void seek(float position)
	{
		setProgress(position);
	}

	@Override
	public final void play()
	{
		finish();
	}
}
