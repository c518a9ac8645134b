/*
 * Stores a glitter transition's direction and pattern on top of the transition type kept by the
 * base class, and treats two glitter transitions as equal when type, direction and pattern all
 * match.
 */
package com.aspose.slides;

public class GlitterTransition extends TransitionValueBase implements IGlitterTransition
{
	/**
	 * Both values start at 0 and are stored as given, with no range check.
	 */
	private int direction;
	private int pattern;

	GlitterTransition(int value)
	{
		super(value);
	}

	@Override
	public int getDirection()
	{
		return direction;
	}

	@Override
	public void setDirection(int value)
	{
		direction = value;
	}

	@Override
	public int getPattern()
	{
		return pattern;
	}

	@Override
	public void setPattern(int value)
	{
		pattern = value;
	}

	@Override
	boolean valueEquals(ITransitionValueBase transition)
	{
		if (transition instanceof GlitterTransition)
		{
			return equalsTransition((GlitterTransition)transition);
		}

		return false;
	}

	boolean equalsTransition(IGlitterTransition transition)
	{
		if (transition == null)
		{
			return false;
		}

		// valueEquals only passes GlitterTransition instances here; another IGlitterTransition
		// implementation passed in directly would fail this cast with a ClassCastException.
		GlitterTransition glitterTransition = (GlitterTransition)transition;
		return (transitionType == glitterTransition.transitionType) && (direction == glitterTransition.direction) &&
			(pattern == glitterTransition.pattern);
	}
}
