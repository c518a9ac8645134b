package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * The path list of a geometry's properties. It starts empty; copy gives an independent list.
 */
public final class PathList implements IGenericCloneable
{
	public PathList()
	{
	}

	public PathList copy()
	{
		return new PathList();
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
