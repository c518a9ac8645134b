package com.aspose.slides;

/**
 * A bar drawn over or under its base. Position 1 puts it on top and 2, the default, at the
 * bottom.
 */
class MathBar extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the bar's control characters.
	 */
	final PortionData runProperties = new PortionData();

	private final IMathElement base;
	private int position = 2;

	MathBar(IMathElement base)
	{
		this.base = base;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int value)
	{
		position = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return runProperties;
	}
}
