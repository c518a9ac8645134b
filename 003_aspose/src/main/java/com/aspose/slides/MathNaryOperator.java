package com.aspose.slides;

/**
 * An n-ary operator, such as a sum or an integral, with its lower and upper limits and the base
 * it applies to. Limit locations 0 and 1 put the limits under and over the operator; other
 * values attach them as scripts.
 */
class MathNaryOperator extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the operator's control characters.
	 */
	final PortionData controlProperties = new PortionData();

	private final IMathElement base;
	private final IMathElement subscript;
	private final IMathElement superscript;
	private final char operator;
	private final int limitLocation;
	private boolean increaseWithArgumentHeight;
	private boolean hideSubscript;
	private boolean hideSuperscript;

	MathNaryOperator(IMathElement base, IMathElement subscript, IMathElement superscript, char operator,
			int limitLocation)
	{
		this.base = base;
		this.subscript = subscript;
		this.superscript = superscript;
		this.operator = operator;
		this.limitLocation = limitLocation;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	/**
	 * The lower limit.
	 */
	public final IMathElement getSubscript()
	{
		return subscript;
	}

	/**
	 * The upper limit.
	 */
	public final IMathElement getSuperscript()
	{
		return superscript;
	}

	public final char getOperator()
	{
		return operator;
	}

	public final int getLimitLocation()
	{
		return limitLocation;
	}

	/**
	 * True when the operator grows with the height of its base.
	 */
	public final boolean getIncreaseWithArgumentHeight()
	{
		return increaseWithArgumentHeight;
	}

	public final void setIncreaseWithArgumentHeight(boolean value)
	{
		increaseWithArgumentHeight = value;
	}

	public final boolean getHideSubscript()
	{
		return hideSubscript;
	}

	public final void setHideSubscript(boolean value)
	{
		hideSubscript = value;
	}

	public final boolean getHideSuperscript()
	{
		return hideSuperscript;
	}

	public final void setHideSuperscript(boolean value)
	{
		hideSuperscript = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(subscript, superscript, base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
