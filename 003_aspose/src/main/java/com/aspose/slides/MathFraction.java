package com.aspose.slides;

/**
 * A fraction: a numerator over a denominator. The fraction type is 1 for a bar fraction (the
 * default), 2 skewed, 3 linear and 4 stacked without a bar.
 */
class MathFraction extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the fraction's control characters.
	 */
	final PortionData controlFormat = new PortionData();

	private final IMathElement numerator;
	private final IMathElement denominator;
	private int fractionType = 1;

	MathFraction(IMathElement numerator, IMathElement denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public final IMathElement getNumerator()
	{
		return numerator;
	}

	public final IMathElement getDenominator()
	{
		return denominator;
	}

	public final int getFractionType()
	{
		return fractionType;
	}

	public final void setFractionType(int value)
	{
		fractionType = value;
	}

	/**
	 * True when the fraction has the default type and no control format, so no properties need
	 * to be written for it.
	 */
	final boolean isDefaultFormat()
	{
		return fractionType == 1 && controlFormat.isEmpty();
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(numerator, denominator);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return controlFormat;
	}
}
