package com.aspose.slides;

/**
 * A base with a subscript and a superscript to its right; the scripts can be aligned with each
 * other.
 */
class MathRightSubSuperscriptElement extends MathElementBase implements BaseScript, ControlCharacterHolder
{
	/**
	 * The format of the element's control characters; base names the same format.
	 */
	final PortionData controlProperties = new PortionData();

	final PortionData base = controlProperties;

	private final IMathElement baseElement;
	private final IMathElement subscript;
	private final IMathElement superscript;
	private boolean alignScripts;

	MathRightSubSuperscriptElement(IMathElement baseElement, IMathElement subscript, IMathElement superscript)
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

	public final boolean getAlignScripts()
	{
		return alignScripts;
	}

	public final void setAlignScripts(boolean value)
	{
		alignScripts = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(baseElement, subscript, superscript);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
