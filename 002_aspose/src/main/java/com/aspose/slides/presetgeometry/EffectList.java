package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Stroke options of a shape's properties, kept next to the line fill. It holds no values yet: the
 * stroke tessellator, which reads width, caps, joins, dashes and heads from it, does not build yet.
 * copy gives an independent object.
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
