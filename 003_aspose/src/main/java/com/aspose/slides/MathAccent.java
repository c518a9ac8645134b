package com.aspose.slides;

/**
 * An accent character placed over its base; the default accent is the combining circumflex.
 */
class MathAccent extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the accent's control characters.
	 */
	final PortionData controlProperties = new PortionData();

	private final IMathElement base;
	private char character = '\u0302';

	MathAccent(IMathElement base)
	{
		this.base = base;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final char getCharacter()
	{
		return character;
	}

	public final void setCharacter(char value)
	{
		character = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlProperties;
	}
}
