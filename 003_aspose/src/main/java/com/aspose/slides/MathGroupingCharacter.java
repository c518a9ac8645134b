package com.aspose.slides;

/**
 * A stretched grouping character, such as a brace, above (position 1) or below (position 2) its
 * base, with the base aligned to it by the vertical justification.
 */
class MathGroupingCharacter extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the grouping character.
	 */
	final PortionData controlPortionFormat = new PortionData();

	private final IMathElement base;
	private final char character;
	private final int position;
	private final int verticalJustification;

	MathGroupingCharacter(IMathElement base, char character, int position, int verticalJustification)
	{
		this.base = base;
		this.character = character;
		this.position = position;
		this.verticalJustification = verticalJustification;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final char getCharacter()
	{
		return character;
	}

	public final int getPosition()
	{
		return position;
	}

	public final int getVerticalJustification()
	{
		return verticalJustification;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlPortionFormat;
	}
}
