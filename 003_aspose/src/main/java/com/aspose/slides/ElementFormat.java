package com.aspose.slides;

/**
 * A color reference of a chart style entry (its line, fill, effect or font reference): the index
 * of the style color to use, -1 when the color is automatic and the series color is inherited,
 * or -2 when the entry has no reference.
 */
final class ElementFormat
{
	private int index = -2;

	ElementFormat()
	{
	}

	void setIndex(int value)
	{
		index = value;
	}

	int getColorIndex()
	{
		return index;
	}

	boolean isNone()
	{
		return index == -2;
	}

	boolean isInherited()
	{
		return index == -1;
	}
}
