/*
 * Holds one animation effect together with a list of effects, the shape it targets, a visibility
 * flag and a sort index, through plain accessors that do no checks.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class EffectEntry extends BaseElement
{
	private List<IEffect> effects = new List<IEffect>();
	public final List<IEffect> getEffects()
	{
		return effects;
	}

	private IEffect effect;
	public final IEffect getEffect()
	{
		return effect;
	}
	public final void setEffect(IEffect value)
	{
		effect = value;
	}

	/**
	 * Starts at Integer.MIN_VALUE, so an entry whose index was never set compares lower than any
	 * entry given a real index.
	 */
	private int sortIndex = Integer.MIN_VALUE;
	public final int getSortIndex()
	{
		return sortIndex;
	}
	public final void setSortIndex(int value)
	{
		sortIndex = value;
	}

	private boolean visible;
	public final boolean getVisible()
	{
		return visible;
	}
	public final void setVisible(boolean value)
	{
		visible = value;
	}

	private IShape shape;
	public final IShape getShape()
	{
		return shape;
	}
	public final void setShape(IShape value)
	{
		shape = value;
	}
}
