package com.aspose.slides;

/**
 * A base with a superscript to its upper right.
 */
class MathSuperscriptElement extends MathElementBase implements BaseScript, ControlCharacterHolder
{
	/**
	 * The format of the element's control characters; base names the same format.
	 */
	final PortionData controlProperties = new PortionData();

	final PortionData base = controlProperties;

	private final IMathElement baseElement;
	private final IMathElement superscript;

	MathSuperscriptElement(IMathElement baseElement, IMathElement superscript)
	{
		this.baseElement = baseElement;
		this.superscript = superscript;
	}

	public final IMathElement getBase()
	{
		return baseElement;
	}

	public final IMathElement getSuperscript()
	{
		return superscript;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(baseElement, superscript);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
