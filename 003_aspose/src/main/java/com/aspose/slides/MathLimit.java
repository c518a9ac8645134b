package com.aspose.slides;

/**
 * A limit written under (lower limit) or over (upper limit) its base, as in lim below x -> 0.
 */
class MathLimit extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the limit's control characters; controlFormat names the same format.
	 */
	final PortionData controlProperties = new PortionData();

	final PortionData controlFormat = controlProperties;

	private final IMathElement base;
	private final IMathElement limit;
	private final boolean upperLimit;

	MathLimit(IMathElement base, IMathElement limit, boolean upperLimit)
	{
		this.base = base;
		this.limit = limit;
		this.upperLimit = upperLimit;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final IMathElement getLimit()
	{
		return limit;
	}

	/**
	 * True when the limit is written over the base, false when under it.
	 */
	public final boolean getUpperLimit()
	{
		return upperLimit;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base, limit);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
