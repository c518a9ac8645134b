package com.aspose.slides;

/**
 * Stores left and top as doubles in points; writeControl converts them to EMU only for the VML
 * element.
 */
class ControlProperties extends BaseElement
{
	private String name;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	private boolean hidden;

	public final void setHidden(boolean value)
	{
		hidden = value;
	}

	private double left;

	public final double getLeft()
	{
		return left;
	}

	public final void setLeft(double value)
	{
		left = value;
	}

	private double top;

	public final double getTop()
	{
		return top;
	}

	public final void setTop(double value)
	{
		top = value;
	}

	public ControlProperties()
	{
	}

}
