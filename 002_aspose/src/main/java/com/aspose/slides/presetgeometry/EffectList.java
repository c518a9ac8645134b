package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * The effect list of a shape's properties. A shape starts with an empty list; copy gives an
 * independent list.
 */
public final class EffectList implements IGenericCloneable
{
	public EffectList()
	{
	}

	public EffectList copy()
	{
		return new EffectList();
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
