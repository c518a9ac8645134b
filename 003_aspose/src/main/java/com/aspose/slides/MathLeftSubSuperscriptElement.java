package com.aspose.slides;

/**
 * A base with a subscript and a superscript to its left.
 */
class MathLeftSubSuperscriptElement extends MathElementBase implements BaseScript, ControlCharacterHolder
{
	/**
	 * The format of the element's control characters; base names the same format.
	 */
	final PortionData controlProperties = new PortionData();

	final PortionData base = controlProperties;

	private final IMathElement baseElement;
	private final IMathElement subscript;
	private final IMathElement superscript;

	MathLeftSubSuperscriptElement(IMathElement baseElement, IMathElement subscript, IMathElement superscript)
	{
		this.baseElement = baseElement;
		this.subscript = subscript;
		this.superscript = superscript;
	}

	public final IMathElement getBase()
	{
		return baseElement;
	}

	public final IMathElement getSubscript()
	{
		return subscript;
	}

	public final IMathElement getSuperscript()
	{
		return superscript;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(subscript, superscript, baseElement);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
