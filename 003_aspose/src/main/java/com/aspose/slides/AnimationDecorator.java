package com.aspose.slides;

/**
 * Base of an animation that wraps another one and changes its timing: playing to the end and
 * releasing go to the wrapped animation, the subclass gives the duration and the seeking.
 */
abstract class AnimationDecorator implements Animation
{
	/**
	 * The wrapped animation.
	 */
	protected final Animation inner;

	protected AnimationDecorator(Animation inner)
	{
		this.inner = inner;
	}

	@Override
	public void play()
	{
		inner.play();
	}

	@Override
	public void dispose()
	{
		inner.dispose();
	}
}
