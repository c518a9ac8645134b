package com.aspose.slides;

/**
 * A function application: a function name such as sin, and the argument it applies to.
 */
class MathFunction extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the function's control characters.
	 */
	final PortionData properties = new PortionData();

	private final IMathElement name;
	private final IMathElement base;

	MathFunction(IMathElement name, IMathElement base)
	{
		this.name = name;
		this.base = base;
	}

	public final IMathElement getName()
	{
		return name;
	}

	/**
	 * The argument of the function.
	 */
	public final IMathElement getBase()
	{
		return base;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(name, base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return properties;
	}
}
