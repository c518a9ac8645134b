package com.aspose.slides;

/**
 * An n-ary operator, such as a sum or an integral, with its lower and upper limits and the base
 * it applies to. Limit locations 0 and 1 put the limits under and over the operator; other
 * values attach them as scripts.
 */
class MathNaryOperator extends MathElementBase
{
	private final IMathElement base;
	private final IMathElement subscript;
	private final IMathElement superscript;
	private final char operator;
	private final int limitLocation;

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

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(subscript, superscript, base);
	}
}
