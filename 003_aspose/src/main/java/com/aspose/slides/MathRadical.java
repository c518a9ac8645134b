package com.aspose.slides;

/**
 * A radical: the root sign over its base, with an optional degree. A square root has no degree,
 * or hides it.
 */
class MathRadical extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the radical's control characters.
	 */
	final PortionData portion = new PortionData();

	private final IMathElement base;
	private final IMathElement degree;
	private boolean hideDegree;

	MathRadical(IMathElement base, IMathElement degree)
	{
		this.base = base;
		this.degree = degree;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	/**
	 * Null when the radical has no degree.
	 */
	public final IMathElement getDegree()
	{
		return degree;
	}

	public final boolean getHideDegree()
	{
		return hideDegree;
	}

	public final void setHideDegree(boolean value)
	{
		hideDegree = value;
	}

	/**
	 * True when the degree is shown and no control format is set, so no properties need to be
	 * written.
	 */
	final boolean isDefaultProps()
	{
		return !hideDegree && portion.isEmpty();
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base, degree);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return portion;
	}
}
