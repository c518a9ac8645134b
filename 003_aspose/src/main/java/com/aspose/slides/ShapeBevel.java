package com.aspose.slides;

/**
 * A bevel on the top or bottom face of a shape's 3D format: bevel type, width and height. The
 * state lives in MutableShapeBevel; this class is the name the document model uses.
 */
public class ShapeBevel extends MutableShapeBevel
{
	/**
	 * Creates an unset bevel (type -1, NaN width and height) held by the given 3D format.
	 */
	ShapeBevel(ParentComponent parent, boolean useEffective)
	{
		super(parent, useEffective);
	}
}
