package com.aspose.slides;

/**
 * A base with a subscript to its lower right.
 */
class MathSubscriptElement extends MathElementBase implements BaseScript, ControlCharacterHolder
{
	/**
	 * The format of the element's control characters; base names the same format.
	 */
	final PortionData controlProperties = new PortionData();

	final PortionData base = controlProperties;

	private final IMathElement baseElement;
	private final IMathElement subscript;

	MathSubscriptElement(IMathElement baseElement, IMathElement subscript)
	{
		this.baseElement = baseElement;
		this.subscript = subscript;
	}

	public final IMathElement getBase()
	{
		return baseElement;
	}

	public final IMathElement getSubscript()
	{
		return subscript;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(baseElement, subscript);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
